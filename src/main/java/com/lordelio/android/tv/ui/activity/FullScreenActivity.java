package com.lordelio.android.tv.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the video players: no action bar, and the status bar hidden.
 */
public class FullScreenActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
