/*
 * Binder interface to a remote player. It registers callback and listener binders and loads or
 * cues one video or a list. It also covers transport controls, fullscreen and display settings,
 * key events, and queries for position, duration and state. State is saved and restored through
 * Bundles. Every method declares RemoteException.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.KeyEvent;

import java.util.List;

public interface YouTubePlayerService extends IInterface {

    PlayerViewInfo getViewInfo() throws RemoteException;

    /**
     * Each of the four registration setters takes an IInterface type, so what travels over the
     * interface is a binder object.
     */
    void setPlayerCallbacks(PlayerCallbacks playerCallbacks) throws RemoteException;

    void setPlaylistCallbacks(PlaylistCallbacks playlistCallbacks) throws RemoteException;

    void setOverlayCallbacks(OverlayCallbacks overlayCallbacks) throws RemoteException;

    void setFullscreenListener(FullscreenListener fullscreenListener) throws RemoteException;

    void onPlayerPrepared() throws RemoteException;

    void onConfigurationChanged(Configuration configuration) throws RemoteException;

    void loadVideo(String videoId) throws RemoteException;

    /**
     * loadVideo and cueVideo each have overloads that add a start offset and then an int flags
     * value; the list forms take both.
     */
    void loadVideo(String videoId, int startTimeMillis) throws RemoteException;

    void loadVideo(String videoId, int startTimeMillis, int flags) throws RemoteException;

    void loadVideos(List<String> videoIds, int startTime, int flags) throws RemoteException;

    void setAutoplay(boolean autoplay) throws RemoteException;

    boolean onKeyDown(int keyCode, KeyEvent event) throws RemoteException;

    /**
     * restoreState accepts a Bundle, the same type that getSavedState returns, and reports a
     * boolean.
     */
    boolean restoreState(Bundle state) throws RemoteException;

    void pause() throws RemoteException;

    void setDisplayMode(int mode) throws RemoteException;

    void cueVideo(String videoId, int startTime) throws RemoteException;

    void cueVideo(String videoId, int startTime, int flags) throws RemoteException;

    void cueVideos(List<String> videoIds, int startTime, int flags) throws RemoteException;

    void setFullscreen(boolean fullscreen) throws RemoteException;

    boolean onKeyUp(int keyCode, KeyEvent event) throws RemoteException;

    void setControlFlags(int flags) throws RemoteException;

    void setShowControls(boolean showControls) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void setPlayerStyle(int style) throws RemoteException;

    void setManageAudioFocus(boolean manageAudioFocus) throws RemoteException;

    boolean isFullscreen() throws RemoteException;

    void setShowInfo(boolean showInfo) throws RemoteException;

    boolean isAdPlaying() throws RemoteException;

    void stop() throws RemoteException;

    void play() throws RemoteException;

    void next() throws RemoteException;

    /**
     * Times are int milliseconds, which caps them at 2,147,483,647 ms, about 24.8 days.
     */
    int getCurrentTimeMillis() throws RemoteException;

    int getDurationMillis() throws RemoteException;

    int getPlayerState() throws RemoteException;

    void previous() throws RemoteException;

    void release() throws RemoteException;

    void enterFullscreen() throws RemoteException;

    void exitFullscreen() throws RemoteException;

    void finish() throws RemoteException;

    void onPlayerDestroyed() throws RemoteException;

    void seekTo(int millis) throws RemoteException;

    Bundle getSavedState() throws RemoteException;

}
