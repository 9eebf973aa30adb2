package com.evmevo.android.lib.pickimage.otto;

import android.graphics.Bitmap;

/**
 * An image was picked: its local path and a small thumbnail. The third value is not used.
 */
public class ImagePickedEvent {
    public final String path;
    public final Bitmap bitmap;

    public ImagePickedEvent(String path, Bitmap bitmap, Object extra) {
        this.path = path;
        this.bitmap = bitmap;
    }
}
