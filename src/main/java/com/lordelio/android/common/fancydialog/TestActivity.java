/*
 * Test screen that routes the clicks of four buttons to one handler and shows the progress dialog
 * for the first button.
 */
package com.lordelio.android.common.fancydialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lordelio.android.tv.R;

public class TestActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn1) {
            FancyProgressDialog dialog = new FancyProgressDialog();
            // The base dialog turns cancelling off, so this dialog stays on screen until code
            // dismisses it; it is added under an empty tag.
            dialog.show(getSupportFragmentManager(), "");
        }else if (id == R.id.btn2) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        findViewById(R.id.btn3).setOnClickListener(this);
        findViewById(R.id.btn4).setOnClickListener(this);
    }
}
