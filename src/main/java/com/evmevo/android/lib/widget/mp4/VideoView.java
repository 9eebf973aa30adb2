/*
 * Plays a video from a URI on a SurfaceView and measures itself to the video's aspect ratio.
 * openVideo builds a MediaPlayer once both a URI and a SurfaceHolder are present; the holder
 * arrives through setSurfaceHolder, and the surface callback registered in the constructor plus
 * the completion, error and buffering listeners live in another package and reach private fields
 * only through the static accessors. Requests made too early are kept: start records a target
 * state and seekTo a position, both applied in mPreparedListener. On preparation the surface is
 * fixed to the video's size, and playback starts there or in surfaceChanged.
 */
package com.evmevo.android.lib.widget.mp4;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import java.io.IOException;

import unnamed.VideoViewBufferingListener;
import unnamed.VideoViewCompletionListener;
import unnamed.VideoViewErrorListener;
import unnamed.VideoViewSurfaceCallback;

/**
 * Plays a video on a SurfaceView with its own MediaPlayer, keeping the aspect ratio.
 *
 * States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed,
 * 6 suspended, 7 resumed. The target state is where the caller wants the player to end up.
 */
public class VideoView extends SurfaceView {

	private Uri mUri;
	private int mCurrentState = 0;
	private int mTargetState = 0;

	private SurfaceHolder mSurfaceHolder;
	private MediaPlayer mMediaPlayer;
	/** No controller is attached in this app; the listeners skip it while it is null. */
	private MediaController mMediaController;
	private int mVideoWidth;
	private int mVideoHeight;
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	/**
	 * Position in ms to seek to once prepared; 0 means none, and setVideoURI resets it so a new
	 * video does not inherit the old position.
	 */
	private int mSeekWhenPrepared;
	private int mCurrentBufferPercentage;

	private MediaPlayer.OnPreparedListener mOnPreparedListener;
	private MediaPlayer.OnCompletionListener mOnCompletionListener;
	private MediaPlayer.OnErrorListener mOnErrorListener;

	private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			// Set first so the seekTo and start calls below pass isInPlaybackState.
			mCurrentState = 2;
			if (mOnPreparedListener != null) {
				// The client's listener runs before the video size and the pending seek are
				// applied.
				mOnPreparedListener.onPrepared(mMediaPlayer);
			}
			mVideoWidth = mp.getVideoWidth();
			mVideoHeight = mp.getVideoHeight();

			if (mSeekWhenPrepared != 0) {
				// The call clears mSeekWhenPrepared because the player is now ready.
				seekTo(mSeekWhenPrepared);
			}
			if (mVideoWidth != 0 && mVideoHeight != 0) {
				// Asks the surface to take the video's pixel size; the surface callback then
				// reports the change.
				getHolder().setFixedSize(mVideoWidth, mVideoHeight);
				// Otherwise surfaceChanged starts it once the surface has the video's size.
				if (mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight && mTargetState == 3) {
					start();
				}
			} else if (mTargetState == 3) {
				start();
			}
		}
	};

	private final MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			// The width and height arguments are not used; the size is read back from the player.
			mVideoWidth = mp.getVideoWidth();
			mVideoHeight = mp.getVideoHeight();
			if (mVideoWidth != 0 && mVideoHeight != 0) {
				getHolder().setFixedSize(mVideoWidth, mVideoHeight);
				// A new size changes the ratio onMeasure keeps, so layout runs again.
				requestLayout();
			}
		}
	};

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(new VideoViewSurfaceCallback(this));
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize gives the video size under an UNSPECIFIED spec and the spec's size
		// otherwise.
		int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
		int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
		if (mVideoWidth > 0 && mVideoHeight > 0) {
			// Cross-multiplying compares aspect ratios without division. Example: a 1920x1080
			// video in a 1080x1920 box gives 1920*1920 > 1080*1080, so height becomes
			// 1080*1080/1920 = 607 with the width kept.
			if (mVideoWidth * height > width * mVideoHeight) {
				height = width * mVideoHeight / mVideoWidth;
			} else if (mVideoWidth * height < width * mVideoHeight) {
				// Video relatively taller than the box, so width shrinks instead. Example: a
				// 1080x1920 video in 1920x1080 gives width 1080*1080/1920 = 607.
				width = height * mVideoWidth / mVideoHeight;
			}
		}
		setMeasuredDimension(width, height);
	}

	public void setVideoURI(Uri uri) {
		mUri = uri;
		mSeekWhenPrepared = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	/**
	 * Needs both a URI and a surface; whichever comes last opens the player.
	 */
	private void openVideo() {
		// Nothing is opened until both are set; whichever of setVideoURI or the static openVideo
		// supplies the last one has to trigger it.
		if (mUri == null || mSurfaceHolder == null) {
			return;
		}
		// Keeps the target state so a start asked for before this open still applies.
		release(false);
		try {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnPreparedListener(mPreparedListener);
			mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
			mMediaPlayer.setOnCompletionListener(new VideoViewCompletionListener(this));
			mMediaPlayer.setOnErrorListener(new VideoViewErrorListener(this));
			mMediaPlayer.setOnBufferingUpdateListener(new VideoViewBufferingListener(this));
			mMediaPlayer.setDataSource(getContext(), mUri);
			mMediaPlayer.setDisplay(mSurfaceHolder);
			// Audio goes to the music stream, and the screen stays on only while the video plays.
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(true);
			mMediaPlayer.prepareAsync();
			// State 1 keeps isInPlaybackState false until mPreparedListener sets 2.
			mCurrentState = 1;
		} catch (IOException | IllegalArgumentException | IllegalStateException e) {
			// Open failures go through the same error listener as playback errors, with
			// MEDIA_ERROR_UNKNOWN and extra 0; no state is set here.
			new VideoViewErrorListener(this).onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	private void release(boolean clearTargetState) {
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
			mCurrentState = 0;
			if (clearTargetState) {
				mTargetState = 0;
			}
		}
	}

	private boolean isInPlaybackState() {
		// Ready means a player exists and the state is not error, idle or preparing.
		return mMediaPlayer != null && mCurrentState != -1 && mCurrentState != 0 && mCurrentState != 1;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		mOnErrorListener = listener;
	}

	public void start() {
		if (isInPlaybackState()) {
			mMediaPlayer.start();
			mCurrentState = 3;
		}
		// Set even when the player is not ready; mPreparedListener starts playback later when it
		// sees target 3.
		mTargetState = 3;
	}

	public int getDuration() {
		// -1 means the duration is not known yet.
		return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
	}

	public int getCurrentPosition() {
		return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
	}

	/**
	 * Before the player is prepared the position is kept and applied once it is.
	 */
	public void seekTo(int msec) {
		if (isInPlaybackState()) {
			mMediaPlayer.seekTo(msec);
			mSeekWhenPrepared = 0;
		} else {
			// Example: seekTo(5000) while preparing stores 5000; the prepared listener then seeks
			// there, which resets it to 0.
			mSeekWhenPrepared = msec;
		}
	}

	public boolean isPlaying() {
		return isInPlaybackState() && mMediaPlayer.isPlaying();
	}

	/*
	 * Accessors for the surface callback and the player listeners.
	 */

	public static void setSurfaceWidth(VideoView v, int width) {
		v.mSurfaceWidth = width;
	}

	public static void setSurfaceHeight(VideoView v, int height) {
		v.mSurfaceHeight = height;
	}

	public static int getTargetState(VideoView v) {
		return v.mTargetState;
	}

	public static void setTargetState(VideoView v, int state) {
		v.mTargetState = state;
	}

	public static int getCurrentState(VideoView v) {
		return v.mCurrentState;
	}

	public static void setCurrentState(VideoView v, int state) {
		v.mCurrentState = state;
	}

	public static int getVideoWidth(VideoView v) {
		return v.mVideoWidth;
	}

	public static int getVideoHeight(VideoView v) {
		return v.mVideoHeight;
	}

	public static MediaPlayer getMediaPlayer(VideoView v) {
		return v.mMediaPlayer;
	}

	public static int getSeekWhenPrepared(VideoView v) {
		return v.mSeekWhenPrepared;
	}

	public static MediaController getMediaController(VideoView v) {
		return v.mMediaController;
	}

	public static void setSurfaceHolder(VideoView v, SurfaceHolder holder) {
		v.mSurfaceHolder = holder;
	}

	public static SurfaceHolder getSurfaceHolder(VideoView v) {
		return v.mSurfaceHolder;
	}

	/**
	 * Exposes the private openVideo so the surface callback can open the player once the holder is
	 * set.
	 */
	public static void openVideo(VideoView v) {
		v.openVideo();
	}

	public static void release(VideoView v, boolean clearTargetState) {
		v.release(clearTargetState);
	}

	public static MediaPlayer.OnCompletionListener getOnCompletionListener(VideoView v) {
		return v.mOnCompletionListener;
	}

	public static MediaPlayer.OnErrorListener getOnErrorListener(VideoView v) {
		return v.mOnErrorListener;
	}

	public static void setCurrentBufferPercentage(VideoView v, int percent) {
		v.mCurrentBufferPercentage = percent;
	}
}
