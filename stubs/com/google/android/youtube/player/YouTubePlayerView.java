// Stand-in for the YouTube Android Player API's YouTubePlayerView, with only the members the
// tree's leftover initializers call (under the jar's shortened names). It shows nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ConnectionStatus;

/**
 * An empty view: a() starts, b() resumes and b(boolean) destroys the real player view; here they do nothing.
 */
public class YouTubePlayerView extends FrameLayout {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    /** The service connection failed. */
    public static void a(YouTubePlayerView view, ConnectionStatus status) {
    }

    /** The service connection was lost. */
    public static void b(YouTubePlayerView view) {
    }

    public void a() {
    }

    public void b() {
    }

    public void b(boolean finishing) {
    }
}
