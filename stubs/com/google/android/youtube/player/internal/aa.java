// Stand-in for the YouTube Android Player API's internal class aa: the constructor signature the
// remote player views are built with (YoutubeViewFactory).
package com.google.android.youtube.player.internal;

import android.content.Context;
import android.util.AttributeSet;

public final class aa {

    public static Class<?>[] a() {
        return new Class<?>[]{Context.class, AttributeSet.class};
    }
}
