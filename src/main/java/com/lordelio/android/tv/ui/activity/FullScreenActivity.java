package com.lordelio.android.tv.ui.activity;

/**
 * Base of the video players: no action bar and the status bar hidden, through the manifest's
 * FullScreenTheme.
 */
public class FullScreenActivity extends BaseActivity {
}
