/*
 * Finishes an animated banner removal for the controller it holds: when the fade ends it detaches
 * the banner view, clears the shared references and lowers the fading flag.
 */
package unnamed;

import android.view.animation.Animation;

class BannerAnimationListener implements Animation.AnimationListener {
    final PosterBannerController controller;

    BannerAnimationListener(PosterBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // The view may already be gone if an immediate removal ran during the fade; then only
            // the flag is reset.
            if(this.controller.bannerView != null) {
                this.controller.container.removeView(this.controller.bannerView);
                this.controller.container = null;
                this.controller.bannerView = null;
            }

            this.controller.fadingOut = false;
        } catch(Exception e) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
