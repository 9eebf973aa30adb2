/*
 * Click listener that sends every click on its view to the owning AttachmentManager's handleClick;
 * it ignores which view was clicked.
 */
package unnamed;

import android.view.View;

class AddImageClickListener implements View.OnClickListener {
    final AttachmentManager owner;

    AddImageClickListener(AttachmentManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.handleClick();
    }
}
