/*
 * Keeps the list of attached images and redraws the whole strip from it after every add or remove.
 * The list is the only state, so the container may be set late and the next refresh shows
 * everything. A tap on the add button posts an image-pick request on the event bus.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmevo.android.feedback.model.Attachment;
import com.evmevo.android.lib.pickimage.otto.RequestImagePickEvent;
import com.lordelio.android.tv.R;

import java.util.ArrayList;

/**
 * The form's attachment strip: a thumbnail per attached image (a tap removes it) and a button
 * that asks for another image.
 */
public class AttachmentManager extends LifecycleHook {
    private final ArrayList<Attachment> attachments = new ArrayList<Attachment>();
    private LinearLayout container;

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public void addAttachment(Attachment attachment) {
        attachments.add(attachment);
        refresh();
    }

    public void onAttachmentClicked(Attachment attachment) {
        // Removes only the first matching entry, so an attachment added twice still leaves one
        // thumbnail.
        attachments.remove(attachment);
        refresh();
    }

    public void handleClick() {
        EventBus.post(new RequestImagePickEvent());
    }

    public void refresh() {
        // Before setContainer there is nothing to draw; changes still go into the list and appear
        // on the first refresh after a container is set.
        if (container == null) {
            return;
        }
        // Clearing first stops each refresh from stacking a second copy of every thumbnail.
        container.removeAllViews();
        Context context = container.getContext();
        // 64 dp in pixels, cut to an int: density 2.0 gives 128 px squares, density 1.5 gives 96.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        for (Attachment attachment : attachments) {
            ImageView thumb = new ImageView(context);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setImageBitmap(attachment.thumb);
            // Each thumbnail gets its own listener bound to its own attachment.
            thumb.setOnClickListener(new AttachmentClickListener(this, attachment));
            container.addView(thumb, new LinearLayout.LayoutParams(size, size));
        }
        // The add button always comes after the thumbnails and is shown even when the list is
        // empty.
        Button add = new Button(context);
        add.setText(R.string.feedback_add_image);
        add.setOnClickListener(new AddImageClickListener(this));
        container.addView(add);
    }
}
