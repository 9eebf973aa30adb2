package com.lordelio.android.tv.component.feedback.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.activity.BaseActivity;
import com.evmevo.android.feedback.otto.SubmitFeedbackEvent;
import com.evmevo.android.feedback.otto.UpdateSubmitButtonStateEvent;
import com.evmevo.android.feedback.ui.fragments.FeedbackFormFragment;

import unnamed.AppManager;
import unnamed.EventBus;
import unnamed.FeedbackTypesLoadTask;
import unnamed.avt;
import unnamed.z;

public class FeedbackActivity extends BaseActivity {
    public AppManager OM = AppManager.getInstance();

    String mFeedbackType;
    int mRating;
    boolean mPostButtonEnbaled = false;

    private int getTitleRes() {
        if ("2".equals(mFeedbackType)) {
            return (R.string.feedback_title_report);
        }

        return (R.string.feedback_title_suggestion);
    }


    private void init() {
        new FeedbackTypesLoadTask(this).execute();
    }

    private void initActionBar() {
        getSupportActionBar().b(getTitleRes());
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        Intent intent = getIntent();
        mFeedbackType = intent.getStringExtra("feedback_type");
        mRating = intent.getIntExtra("rating", 0);

        replaceMainFragment(FeedbackFormFragment.a(mFeedbackType, mRating), null);

        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback, menu);

        MenuItem postMenu = menu.findItem(R.id.action_post);
        if (postMenu != null) {
            postMenu.setEnabled(mPostButtonEnbaled);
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
            EventBus.c(new SubmitFeedbackEvent());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        initActionBar();
    }

    @avt
    public void onUpdateSubmitButtonState(UpdateSubmitButtonStateEvent event) {
        mPostButtonEnbaled = event.a;
        z.a(this);
    }
}
