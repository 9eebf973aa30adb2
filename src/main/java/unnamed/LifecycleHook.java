package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A lifecycle hook: a plain object that a LifecycleHook* host calls with its own lifecycle.
 * It is on the event bus while its host is resumed.
 */
public class LifecycleHook {

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {
    }

    public void onResume() {
        registerBus();
    }

    public void onPause() {
        unregisterBus();
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void registerBus() {
    }

    public void unregisterBus() {
    }
}
