/*
 * Shows an MP4 in a VideoView but hands measuring to a VideoPlaybackController built around this
 * view through Mp4PlayerControls; VideoView's own aspect-keeping measure runs only when the
 * controller's measureSize returns true.
 */
package com.evmevo.android.lib.widget.mp4;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.Mp4PlayerControls;
import unnamed.VideoPlaybackController;

/**
 * A looping VideoView; its controller also decides the measured size once a video size is set.
 */
public class Mp4PlayerView extends VideoView {

	private final VideoPlaybackController mController = new VideoPlaybackController(new Mp4PlayerControls(this));

	public Mp4PlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoPlaybackController getController() {
		return mController;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mController.measureSize(widthMeasureSpec, heightMeasureSpec)) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * setMeasuredDimension is protected in View, so this static helper is what lets code in other
	 * packages set this view's measured size directly.
	 */
	public static void setMeasuredSize(Mp4PlayerView view, int width, int height) {
		view.setMeasuredDimension(width, height);
	}
}
