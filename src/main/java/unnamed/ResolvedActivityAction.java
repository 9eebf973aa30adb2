/*
 * Represents one activity found for a share intent as a launchable action. create copies the
 * intent and pins it to that activity, and getKey names the action "package/activityName". prepare
 * loads its label and icon through an optional shared LabelCache, and launch starts the pinned
 * intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class ResolvedActivityAction extends ShareAction {

    public Intent intent;
    public ActivityInfo activityInfo;
    public LabelCache cache;


    public static ResolvedActivityAction create(PackageManager pm, Intent intent, ResolveInfo ri, LabelCache cache) {
        ComponentName componentName = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        // A copy is changed, so the caller's intent stays untouched and can be reused for other
        // resolved activities.
        Intent actionIntent = new Intent(intent);
        actionIntent.setComponent(componentName);

        ResolvedActivityAction action = new ResolvedActivityAction();
        action.intent = actionIntent;
        action.activityInfo = ri.activityInfo;
        action.cache = cache;

        return action;

    }

    @Override
    public String getKey() {
        // The key is empty when there is no intent or the intent has no component, but actions
        // built by create always have one. ActionSorter splits this "package/name" form on "/" to
        // match package-level pins.
        return intent == null ? "" : intent.getComponent() == null ? "" : activityInfo.packageName + "/" + activityInfo.name;
    }

    @Override
    public void launch(Context context) {
        context.startActivity(intent);
    }


    @Override
    public void prepare(Context context) {
        // A null context leaves the label and icon unset.
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            LabelAndIcon labelAndIcon = null;
            String key = getKey();
            if (cache != null) {
                labelAndIcon = cache.get(key);
            }

            // On a cache miss, both the label and the icon are loaded from the package manager.
            if (labelAndIcon == null) {
                CharSequence label = activityInfo.loadLabel(pm);
                Drawable icon = activityInfo.loadIcon(pm);
                labelAndIcon = new LabelAndIcon(label, icon);
            }

            setLabel(labelAndIcon.label);
            setIcon(labelAndIcon.icon);

            if (cache != null) {
                // The pair is stored after every call, so on a hit this rewrites the same entry.
                cache.put(key, labelAndIcon);
            }
        }
    }
}
