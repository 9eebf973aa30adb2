/*
 * A click resets the app manager's preferences through the activity and shows a long toast
 * confirming it. The clicked view itself is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lordelio.android.tv.ui.activity.BaseActivity;

public class ResetDataClickListener implements View.OnClickListener {
    final BaseActivity activity;

    public ResetDataClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public void onClick(View view) {
        this.activity.appManager.resetPrefs();
        Toast.makeText(this.activity.getActivity(), "Reset data for debug", Toast.LENGTH_LONG).show();
    }
}
