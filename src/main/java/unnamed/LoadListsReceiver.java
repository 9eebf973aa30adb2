/*
 * Any received intent makes the main activity reload its available lists. The intent's contents
 * are ignored.
 */
package unnamed;

import android.content.Intent;

import com.lordelio.android.tv.ui.activity.MainActivity;

public class LoadListsReceiver extends IntentReceiver {
    final MainActivity activity;

    public LoadListsReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        this.activity.loadAvailableLists();
    }
}
