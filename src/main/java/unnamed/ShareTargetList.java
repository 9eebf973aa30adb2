/*
 * Keeps an ordered list of share target keys and tracks which one is selected. select rebuilds the
 * order as pinned keys, then the chosen target, then the remaining earlier targets. It also
 * updates the selection and its icon unless the target is excluded. setPinned and setExcluded only
 * affect later select calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareTargetList {
    private Context context;
    private ArrayList<String> targets;
    private String selected;
    private List<String> pinned;
    private List<String> excluded;
    private Drawable selectedIcon;

    public ShareTargetList(Context context, List<String> targets) {
        this.context = context;

        this.targets = new ArrayList<String>();
        // The caller's list is copied, so later changes to it don't reach this object.
        this.targets.addAll(targets);
        // With no pinned list yet, this pass only removes duplicate targets.
        select(null);
    }


    private void loadSelectedIcon(String key) {
        if (key != null) {
            String[] parts = key.split("/");
            // A bare package key loads the package's icon, and "package/name" loads that
            // component's icon. Parts past the second are ignored.
            if (parts.length == 1) {
                selectedIcon = ActivityIcons.getIcon(context.getPackageManager(), parts[0], null);
            } else if (parts.length >= 2) {
                selectedIcon = ActivityIcons.getIcon(context.getPackageManager(), parts[0], parts[1]);
            }
        }
    }

    public List<String> getTargets() {
        return targets;
    }

    public void setPinned(List<String> pinned) {
        this.pinned = pinned;
    }

    public boolean select(String target) {
        boolean selectedChanged = false;
        //target could be package or full component key
        ArrayList<String> actions = new ArrayList<String>();
        // Example: pinned ["p"], targets ["a", "b", "p"] and select("b") give ["p", "b", "a"], and
        // "b" becomes selected unless it is excluded.
        if (pinned != null) {
            actions.addAll(pinned);
        }
        if (target != null) {
            // An excluded target is still moved up in the order; it just doesn't become selected.
            if (!actions.contains(target)) {
                actions.add(target);
            }

            if (excluded == null || !excluded.contains(target)) {
                // Selecting the current target again returns false and skips reloading the icon.
                if (!TextUtils.equals(selected, target)) {
                    selected = target;
                    selectedChanged = true;

                    //replace with new selected icon
                    loadSelectedIcon(selected);
                }
            }
        }

        for (String action : targets) {
            if (!actions.contains(action)) {
                actions.add(action);
            }
        }

        // Duplicate keys collapse to one entry, because each key is added only once.
        targets = actions;
        return selectedChanged;
    }

    public void setExcluded(List<String> excluded) {
        this.excluded = excluded;
    }
}
