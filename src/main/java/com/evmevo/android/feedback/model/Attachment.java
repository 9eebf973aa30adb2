package com.evmevo.android.feedback.model;

import android.graphics.Bitmap;

/**
 * An image attached to a feedback: its local path and the thumbnail shown in the form.
 */
public class Attachment {
    public final String path;
    public final Bitmap thumb;

    public Attachment(String path, Bitmap thumb) {
        this.path = path;
        this.thumb = thumb;
    }
}
