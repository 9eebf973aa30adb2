/*
 * Lets the app pick an image through the system chooser in response to bus events and broadcast
 * the result. After registerBus, a RequestImagePickEvent calls pickImage, which starts an
 * ACTION_PICK chooser with request code 51000 from the host fragment or the activity. When
 * onActivityResult later sees that code with RESULT_OK, the returned URI is resolved to a file
 * path and a thumbnail is decoded. An ImagePickedEvent carrying both is then posted.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.evmevo.android.lib.pickimage.otto.ImagePickedEvent;
import com.evmevo.android.lib.pickimage.otto.RequestImagePickEvent;
import com.squareup.otto.Subscribe;

public class ImagePicker extends LifecycleHook {
    /**
     * When set, the fragment is preferred over activity, both for starting the chooser and as the
     * context for path resolution.
     */
    Fragment host;
    Activity activity;

    private void handleResultIntent(Intent data) {
        handleImageUri(data.getData());
    }

    private void handleImageUri(Uri uri) {
        if (uri != null) {
            String path = UriPathResolver.getPath(host != null ? host.getActivity() : activity, uri);
            // 200 is the preferred width passed to BitmapLoader, so the thumbnail is only roughly
            // that wide.
            Bitmap thumb = BitmapLoader.decodeSampledBitmap(path, 200);
            // The third event argument is always null here.
            EventBus.post(new ImagePickedEvent(path, thumb, null));
        }
    }

    @Override
    public void registerBus() {
        super.registerBus();
        // Registration lets onRequestImagePick receive events. unregisterBus stops them.
        EventBus.register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // This must match the request code used in pickImage.
            if (requestCode == 51000) {
                handleResultIntent(data);
            }
        }
    }

    public void setHost(Fragment host) {
        this.host = host;
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        EventBus.unregister(this);
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        // If neither a host nor an activity is set, nothing is started.
        if (host != null) {
            host.startActivityForResult(Intent.createChooser(intent, getChooserTitle()), 51000);
        } else if (activity != null) {
            activity.startActivityForResult(Intent.createChooser(intent, getChooserTitle()), 51000);
        }
    }

    /**
     * Subclasses can override this to change the chooser's title.
     */
    protected String getChooserTitle() {
        return "Choose image";
    }

    @Subscribe
    public void onRequestImagePick(RequestImagePickEvent event) {
        pickImage();
    }
}
