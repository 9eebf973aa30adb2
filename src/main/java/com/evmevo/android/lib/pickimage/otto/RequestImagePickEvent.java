package com.evmevo.android.lib.pickimage.otto;

/**
 * Asks the image picker to let the user choose an image.
 */
public class RequestImagePickEvent {
}
