/*
 * Shows a feedback form whose type and rating come from the launching intent. The action bar title
 * depends on that type, and a background FeedbackTypesLoadTask is started on create. The screen
 * talks to the form only through the event bus. The Post menu item sends SubmitFeedbackEvent. The
 * form's UpdateSubmitButtonStateEvent sets mPostButtonEnabled and rebuilds the menu, which reads
 * that flag.
 */
package com.lordelio.android.tv.component.feedback.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.activity.BaseActivity;
import com.evmevo.android.feedback.otto.FeedbackActivityTriggerFinishEvent;
import com.evmevo.android.feedback.otto.SubmitFeedbackEvent;
import com.evmevo.android.feedback.otto.UpdateSubmitButtonStateEvent;
import com.evmevo.android.feedback.ui.fragments.FeedbackFormFragment;

import unnamed.AppManager;
import unnamed.EventBus;
import unnamed.FeedbackTypesLoadTask;
import com.squareup.otto.Subscribe;
import android.support.v4.app.ActivityCompat;

public class FeedbackActivity extends BaseActivity {
    public AppManager appManager = AppManager.getInstance();

    String mFeedbackType;
    int mRating;
    /**
     * False until the first UpdateSubmitButtonStateEvent arrives, so Post starts disabled.
     */
    boolean mPostButtonEnabled = false;

    private int getTitleRes() {
        // Only type "2" selects the report title; any other value, including a missing extra
        // (null), gives the suggestion title.
        if ("2".equals(mFeedbackType)) {
            return (R.string.feedback_title_report);
        }

        return (R.string.feedback_title_suggestion);
    }


    private void init() {
        new FeedbackTypesLoadTask(this).execute();
    }

    private void initActionBar() {
        getSupportActionBar().setTitle(getTitleRes());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        Intent intent = getIntent();
        mFeedbackType = intent.getStringExtra("feedback_type");
        // A missing rating extra becomes 0.
        mRating = intent.getIntExtra("rating", 0);

        // On recreation the restored form keeps its saved state.
        if (savedInstanceState == null) {
            replaceMainFragment(FeedbackFormFragment.newInstance(mFeedbackType, mRating), null);
        }

        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback, menu);

        MenuItem postMenu = menu.findItem(R.id.action_post);
        if (postMenu != null) {
            // Reads the flag last set by onUpdateSubmitButtonState.
            postMenu.setEnabled(mPostButtonEnabled);
        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_post) {
            // Only posts the event; the item is not consumed here, so it still falls through to
            // the base class.
            EventBus.post(new SubmitFeedbackEvent());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving the screen (Up, back or after sending) tells the form first, while it is still on
     * the bus, so a rating that was not sent with a form is sent alone.
     */
    @Override
    public void finish() {
        EventBus.post(new FeedbackActivityTriggerFinishEvent());
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        initActionBar();
    }

    @Subscribe
    public void onUpdateSubmitButtonState(UpdateSubmitButtonStateEvent event) {
        mPostButtonEnabled = event.enabled;
        // Forces onCreateOptionsMenu to run again so the Post item picks up the new enabled state.
        ActivityCompat.invalidateOptionsMenu(this);
    }
}
