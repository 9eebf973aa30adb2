/*
 * Plays a video from a URI onto a TextureView: openVideo creates a MediaPlayer once both a URI and
 * a Surface are present, and the player's callbacks go to listener objects from another package
 * that read and change this view's fields through the static accessors below. Two fields drive
 * behaviour: mCurrentState is where the player is, mTargetState is what the caller asked for, so
 * start can be requested before preparation ends. setSurface and the surface size setters serve
 * the surface listener registered in the constructor. A failed open sets both states to -1 and
 * reports the error instead of throwing.
 */
package com.evmevo.android.lib.widget.mp4;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.lordelio.android.library.rlogger.RLogger;

import java.io.IOException;

import unnamed.BufferingListener;
import unnamed.CompletionListener;
import unnamed.CrashLogger;
import unnamed.CrashReporter;
import unnamed.ErrorListener;
import unnamed.EventLogger;
import unnamed.PreparedListener;
import unnamed.SurfaceListener;
import unnamed.VideoSizeListener;

/**
 * Plays a video on a TextureView with its own MediaPlayer; same states as VideoView. Player
 * failures go to the app's event log.
 */
public class TextureVideoView extends TextureView {
	private static final String TAG = "TextureVideoView";

	private Uri mUri;
	/**
	 * Codes follow VideoView: -1 error, 0 idle, 1 preparing, 3 playing; isInPlaybackState treats
	 * any other value as ready.
	 */
	private int mCurrentState = 0;
	/**
	 * Kept by release(false), so a start asked for before the player is ready survives reopening.
	 */
	private int mTargetState = 0;

	private SurfaceTexture mSurfaceTexture;
	private Surface mSurface;
	private MediaPlayer mMediaPlayer;
	private int mVideoWidth;
	private int mVideoHeight;
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	private int mBufferPercentage;

	private MediaPlayer.OnPreparedListener mOnPreparedListener;
	private MediaPlayer.OnErrorListener mOnErrorListener;
	private final EventLogger mLogger = RLogger.getInstance();
	private final CrashReporter mCrashReporter = new CrashLogger(this);

	public TextureVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSurfaceTextureListener(new SurfaceListener(this));
	}

	public void log(String message) {
		Log.d(TAG, message);
	}

	public void setVideoURI(Uri uri) {
		mUri = uri;
		// Opens at once only if a Surface is already set; otherwise openVideo has to be called
		// again after setSurface.
		openVideo();
		requestLayout();
		invalidate();
	}

	/**
	 * Needs both a URI and a surface; whichever comes last opens the player.
	 */
	public void openVideo() {
		// Only mUri is remembered when either input is missing; nothing is queued, so the open
		// must be retried once the other arrives.
		if (mUri == null || mSurface == null) {
			return;
		}
		// Drops any earlier player but keeps mTargetState, so a pending start applies to the new
		// video.
		release(false);
		try {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnPreparedListener(new PreparedListener(this));
			mMediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
			mMediaPlayer.setOnCompletionListener(new CompletionListener(this));
			mMediaPlayer.setOnErrorListener(new ErrorListener(this));
			mMediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
			mMediaPlayer.setDataSource(getContext(), mUri);
			mMediaPlayer.setSurface(mSurface);
			// Preparation completes later; while the state is 1, isInPlaybackState is false and
			// start, seekTo and the getters do nothing with the player.
			mMediaPlayer.prepareAsync();
			mCurrentState = 1;
			logState(this, "preparing");
		} catch (IOException | IllegalArgumentException | IllegalStateException e) {
			// The partly set-up player stays in mMediaPlayer, but with state -1 isInPlaybackState
			// is false, so playback calls skip it.
			mCurrentState = -1;
			mTargetState = -1;
			mCrashReporter.report("openVideo " + mUri + ": " + e);
		}
	}

	private void release(boolean clearTargetState) {
		if (mMediaPlayer != null) {
			// reset before release returns the player to idle; nulling the field makes later calls
			// see no player.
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
		// Example: after prepareAsync the state is 1, so this is false even though mMediaPlayer
		// exists.
		return mMediaPlayer != null && mCurrentState != -1 && mCurrentState != 0 && mCurrentState != 1;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}

	public void start() {
		if (isInPlaybackState()) {
			mMediaPlayer.start();
			mCurrentState = 3;
		}
		// Set even when not ready, where it is the only effect; the listeners can read it through
		// getTargetState. Example: start during preparation leaves state 1 and target 3.
		mTargetState = 3;
	}

	public int getDuration() {
		// -1 means no known duration, while there is no player or it is not prepared.
		return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
	}

	public int getCurrentPosition() {
		return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
	}

	public void seekTo(int msec) {
		// No position is remembered here, unlike VideoView, so a seek before preparation has no
		// effect.
		if (isInPlaybackState()) {
			mMediaPlayer.seekTo(msec);
		}
	}

	public boolean isPlaying() {
		return isInPlaybackState() && mMediaPlayer.isPlaying();
	}

	/*
	 * Accessors for the surface listener and the player listeners.
	 */

	public static void setSurfaceTexture(TextureVideoView v, SurfaceTexture surfaceTexture) {
		v.mSurfaceTexture = surfaceTexture;
	}

	public static SurfaceTexture getSurfaceTexture(TextureVideoView v) {
		return v.mSurfaceTexture;
	}

	public static void setSurface(TextureVideoView v, Surface surface) {
		// Passing the same Surface again keeps it; any other value, null included, releases the
		// old Surface before replacing it.
		if (v.mSurface != null && v.mSurface != surface) {
			v.mSurface.release();
		}
		v.mSurface = surface;
	}

	public static void release(TextureVideoView v, boolean clearTargetState) {
		v.release(clearTargetState);
	}

	public static void setSurfaceWidth(TextureVideoView v, int width) {
		v.mSurfaceWidth = width;
	}

	public static void setSurfaceHeight(TextureVideoView v, int height) {
		v.mSurfaceHeight = height;
	}

	public static int getTargetState(TextureVideoView v) {
		return v.mTargetState;
	}

	public static void setTargetState(TextureVideoView v, int state) {
		v.mTargetState = state;
	}

	public static void setCurrentState(TextureVideoView v, int state) {
		v.mCurrentState = state;
	}

	public static int getVideoWidth(TextureVideoView v) {
		return v.mVideoWidth;
	}

	public static int getVideoHeight(TextureVideoView v) {
		return v.mVideoHeight;
	}

	public static void setVideoWidth(TextureVideoView v, int width) {
		v.mVideoWidth = width;
	}

	public static void setVideoHeight(TextureVideoView v, int height) {
		v.mVideoHeight = height;
	}

	/**
	 * Returns the same field as getMediaPlayer.
	 */
	public static MediaPlayer getCurrentPlayer(TextureVideoView v) {
		return v.mMediaPlayer;
	}

	public static MediaPlayer getMediaPlayer(TextureVideoView v) {
		return v.mMediaPlayer;
	}

	public static void logState(TextureVideoView v, String state) {
		// Example: current state 1 and target 3 log as "state 1/3: preparing".
		v.log("state " + v.mCurrentState + "/" + v.mTargetState + ": " + state);
	}

	public static MediaPlayer.OnPreparedListener getOnPreparedListener(TextureVideoView v) {
		return v.mOnPreparedListener;
	}

	public static MediaPlayer.OnErrorListener getOnErrorListener(TextureVideoView v) {
		return v.mOnErrorListener;
	}

	public static void setBufferPercentage(TextureVideoView v, int percent) {
		v.mBufferPercentage = percent;
	}

	public static EventLogger getLogger(TextureVideoView v) {
		return v.mLogger;
	}
}
