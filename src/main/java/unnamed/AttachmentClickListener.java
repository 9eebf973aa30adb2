/*
 * Click listener tied to one Attachment when it is built. Each click passes that attachment to the
 * owning AttachmentManager's onAttachmentClicked, so each attachment view needs its own instance.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.feedback.model.Attachment;

class AttachmentClickListener implements View.OnClickListener {
    final AttachmentManager owner;
    final Attachment attachment;

    AttachmentClickListener(AttachmentManager owner, Attachment attachment) {
        this.owner = owner;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View view) {
        this.owner.onAttachmentClicked(this.attachment);
    }
}
