package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Defers shared-element targeting to the next pre-draw, when views are laid out.
 */
class SharedElementPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ViewTransition transition;
    final View view;
    final Object sharedElement;
    final ArrayList transitioningViews;
    final TransitionCallback fragmentData;
    final boolean isPop;
    final HostFragment inFragment;
    final HostFragment outFragment;

    SharedElementPreDrawListener(ViewTransition transition, View view,
            Object sharedElement, ArrayList transitioningViews, TransitionCallback fragmentData, boolean isPop, HostFragment inFragment,
            HostFragment outFragment) {
        this.transition = transition;
        this.view = view;
        this.sharedElement = sharedElement;
        this.transitioningViews = transitioningViews;
        this.fragmentData = fragmentData;
        this.isPop = isPop;
        this.inFragment = inFragment;
        this.outFragment = outFragment;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only once.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (sharedElement != null) {
            // Old targets are removed and transitioningViews is emptied, because the same list is
            // refilled as output below.
            TransitionHelper.removeTargets(sharedElement, transitioningViews);
            transitioningViews.clear();
            ViewMap elements = ViewTransition.access$1600(transition, fragmentData, isPop, inFragment);
            // The new targets must be set before the mapped elements are passed on to transition.
            TransitionHelper.setSharedElementTargets(sharedElement, fragmentData.targetView, elements,
                    transitioningViews);
            ViewTransition.access$1900(transition, elements, fragmentData);

            ViewTransition.access$1800(transition, fragmentData, inFragment, outFragment, isPop, elements);
        }
        // Returning true lets the frame draw.
        return true;
    }
}
