/*
 * Robolectric tests that drive an activity and two fragments through a full lifecycle, then
 * compare each hook's recorded calls with one expected string. The activity hook is added before
 * super.onCreate so it sees create. The fragment hooks are added before the transaction commits so
 * they see attach.
 */
package com.evmevo.android.lib.lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lordelio.android.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.LifecycleHook;

/** The three lifecycle hosts hand each callback on to their hooks, in order. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleHooksTest {

    /** Writes down every callback it gets. */
    static class RecordingHook extends LifecycleHook {
        /**
         * Each callback appends its name and a space, so the string keeps the order in which the
         * calls arrived.
         */
        final StringBuilder calls = new StringBuilder();

        @Override public void onAttach(Activity activity) { calls.append("attach "); }
        @Override public void onCreate(Bundle state) { calls.append("create "); }
        @Override public void onStart() { calls.append("start "); }
        @Override public void onResume() { calls.append("resume "); }
        @Override public void onPause() { calls.append("pause "); }
        @Override public void onSaveInstanceState(Bundle out) { calls.append("save "); }
        @Override public void onStop() { calls.append("stop "); }
        @Override public void onDestroyView() { calls.append("destroyView "); }
        @Override public void onDestroy() { calls.append("destroy "); }
    }

    public static class HookedActivity extends LifecycleHookActionBarActivity {
        final RecordingHook hook = new RecordingHook();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            // The hook is added before super.onCreate so it is in place for the attach and create
            // entries the test expects.
            addLifecycleHook(hook);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * The order pause, stop, save matches the controller chain in both tests, and this one string
     * serves for the activity and both fragments.
     */
    private static final String FULL = "attach create start resume pause stop save destroyView destroy ";

    @Test
    public void activityForwardsEveryCallback() {
        // setup drives create, start and resume, which give the first four entries.
        ActivityController<HookedActivity> controller = Robolectric.buildActivity(HookedActivity.class).setup();
        controller.pause().stop().saveInstanceState(new Bundle()).destroy();
        assertEquals(FULL, controller.get().hook.calls.toString());
    }

    @Test
    public void fragmentsForwardEveryCallback() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        LifecycleHookFragment fragment = new LifecycleHookFragment();
        RecordingHook fragmentHook = new RecordingHook();
        fragment.addLifecycleHook(fragmentHook);
        LifecycleHookDialogFragment dialog = new LifecycleHookDialogFragment();
        RecordingHook dialogHook = new RecordingHook();
        dialog.addLifecycleHook(dialogHook);
        // commitNow attaches and creates both fragments at once, and because the activity is
        // already resumed they are moved up to resume as well.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(fragment, "hooked").add(dialog, "dialog").commitNow();
        controller.pause().stop().saveInstanceState(new Bundle()).destroy();
        assertEquals(FULL, fragmentHook.calls.toString());
        assertEquals(FULL, dialogHook.calls.toString());
    }
}
