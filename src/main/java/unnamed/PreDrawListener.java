package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View view;
    final TransitionCallback target;
    final int position;
    final Object data;
    final ViewTransition owner;

    PreDrawListener(ViewTransition owner, View view, TransitionCallback target, int position, Object data) {
        this.owner = owner;
        this.view = view;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    /**
     * One-shot: removes itself before the call so later frames do not repeat it. Returning true
     * lets the current draw proceed.
     */
    public boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        ViewTransition.access$1700(this.owner, this.target, this.position, this.data);
        return true;
    }
}
