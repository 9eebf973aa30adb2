package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.evmevo.android.feedback.otto.FeedbackTypesUpdatedEvent;

/**
 * Loads the report types from the feedback server into the repository and then posts
 * FeedbackTypesUpdatedEvent from the worker thread. A failed load keeps the old types.
 */
public class FeedbackTypesLoadTask extends AsyncTask<Void, Void, Void> {
    private final Context context;

    public FeedbackTypesLoadTask(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            FeedbackManager.getInstance().getReportTypeRepository().load(context);
            EventBus.post(new FeedbackTypesUpdatedEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
