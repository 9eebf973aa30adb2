/*
 * Robolectric test of the smart-share dialog using a hand-built model with seven actions, one of
 * them on the pinned package. The pinned action is shown first and the rest follow ordered by
 * label. Only six show until the more button is tapped. A tapped item records its key, starts its
 * activity and closes the dialog.
 */
package com.evmevo.android.lib.smart_share.integration;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.lordelio.android.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.IntentFactory;
import unnamed.ResolvedActivityAction;
import unnamed.ShareAction;
import unnamed.ShareActionAdapter;
import unnamed.ShareModel;

/** The smart-share library dialog shows a model's actions sorted, six at first, and launches one. */
@RunWith(RobolectricTestRunner.class)
public class LibraryShareDialogTest {

    /** One pinned target and the rest by label. */
    static class Model extends ShareModel {
        final ArrayList<ShareAction> actions = new ArrayList<ShareAction>();
        String selected;

        @Override public List<String> getTargets() { return Collections.singletonList("com.example.pinned"); }
        @Override public ArrayList<ShareAction> getActions() { return actions; }
        @Override public String getSelected() { return selected; }
        @Override public void setSelected(String key) { selected = key; }
    }

    public static class ModelDialog extends ShareActionDialogFragment {
        final Model model = new Model();

        /**
         * Hands the dialog this test's model instead of the fragment's own share content.
         */
        @Override
        public ShareModel getShareContent() {
            return model;
        }
    }

    /**
     * Builds a resolved share action for a made-up package whose activity name is the package plus
     * ".Share", so its key reads "package/package.Share" as asserted below.
     */
    private static ShareAction action(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Share";
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        Intent intent = IntentFactory.createShareIntent("", "hello");
        return ResolvedActivityAction.create(null, intent, info, null);
    }

    @Test
    public void showsSortedActionsAndLaunchesTheTapped() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ModelDialog dialog = new ModelDialog();
        // The labels are added out of order so the test can see the sort. The pinned action comes
        // last and has the label Z, so only pinning can put it first.
        String[] labels = {"F", "B", "E", "A", "D", "C"};
        for (String label : labels) {
            dialog.model.actions.add(action("com.example." + label.toLowerCase(), label));
        }
        dialog.model.actions.add(action("com.example.pinned", "Z"));
        dialog.show(activity.getSupportFragmentManager(), "share");
        // Waits until the dialog has loaded its items and shown the more button.
        await(() -> dialog.moreButton != null && dialog.moreButton.getVisibility() == View.VISIBLE);

        ShareActionAdapter adapter = ShareActionDialogFragment.getAdapter(dialog);
        assertEquals(6, adapter.getCount());
        String order = "";
        // Reads seven keys although the count is six, so getKey is expected to reach past the
        // limit. Each key's first letter after "com.example." gives p, then a to f.
        for (int i = 0; i < 7; i++) {
            order += adapter.getKey(i).substring("com.example.".length(), "com.example.".length() + 1);
        }
        assertEquals("pabcdef", order);
        dialog.moreButton.performClick();
        assertEquals(7, adapter.getCount());

        GridView grid = (GridView) dialog.getDialog().findViewById(R.id.grid);
        // Position 1 is action A, right after the pinned one.
        grid.performItemClick(adapter.getView(1, null, grid), 1, 0);
        idle();
        assertEquals("com.example.a/com.example.a.Share", dialog.model.selected);
        assertEquals("com.example.a", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // After the tap, the dialog is no longer in the fragment manager.
        assertNull(fragment(activity, "share"));
    }
}
