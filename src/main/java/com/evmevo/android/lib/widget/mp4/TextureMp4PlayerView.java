/*
 * Plays an MP4 on a TextureVideoView, with a VideoPlaybackController built around this view
 * through TexturePlayerControls deciding in onMeasure whether the default TextureView measuring
 * runs.
 */
package com.evmevo.android.lib.widget.mp4;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.TexturePlayerControls;
import unnamed.VideoPlaybackController;

/**
 * A looping TextureVideoView; its controller also decides the measured size once a video size
 * is set.
 */
public class TextureMp4PlayerView extends TextureVideoView {

	private final VideoPlaybackController mController = new VideoPlaybackController(new TexturePlayerControls(this));

	public TextureMp4PlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoPlaybackController getController() {
		return mController;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// When measureSize returns false the default measure is skipped, so the controller must
		// itself have set a size, for example through setMeasuredSize; Android throws if onMeasure
		// ends without one.
		if (mController.measureSize(widthMeasureSpec, heightMeasureSpec)) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public static void setMeasuredSize(TextureMp4PlayerView view, int width, int height) {
		view.setMeasuredDimension(width, height);
	}
}
