/*
 * Shows one broadcast banner at a time at the bottom of an activity's content view, and shows the
 * poster as a dialog fragment. The container, banner view and fading flag are shared with
 * BannerAnimationListener, which finishes an animated removal. Adding a banner first drops any
 * current one, and the stop and destroy callbacks remove it at once.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.evmevo.android.remoteconfig.ui.PosterDialogFragment;

public class PosterBannerController extends LifecycleHook {
    ViewGroup container;
    View bannerView;
    boolean fadingOut;

    public void showBanner(Activity activity, BroadcastBanner banner) {
        ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
        this.addBanner(content, banner);
    }

    public void showPosterDialog(FragmentActivity fragmentActivity, PosterProvider posterProvider) {
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        PosterDialogFragment fragment = new PosterDialogFragment();
        fragment.setPosterProvider(posterProvider);
        fragment.show(fm, "rc_poster");
    }

    public void addBanner(ViewGroup parent, BroadcastBanner banner) {
        try {
            // Any banner already shown, even one mid-fade, is removed immediately so only one is
            // attached.
            this.removeBanner(false);
            this.container = parent;
            this.bannerView = banner.createView(parent.getContext());
            this.fadingOut = false;
            FrameLayout.LayoutParams params = LayoutUtils.createFrameLayoutParams();
            params.gravity = Gravity.BOTTOM;
            parent.addView(this.bannerView, params);
        } catch(Exception e) {
        }
    }

    public void removeBanner(boolean animated) {
        if(this.container != null && this.bannerView != null) {
            // Immediate removal also clears fadingOut, so a fade that was running ends in the
            // listener with nothing left to remove.
            if(!animated) {
                this.container.removeView(this.bannerView);
                this.bannerView = null;
                this.container = null;
                this.fadingOut = false;
            } else if(!this.fadingOut) {
                this.fadingOut = true;
                AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                fadeOut.setInterpolator(new AccelerateInterpolator());
                fadeOut.setDuration(500L);
                fadeOut.setAnimationListener(new BannerAnimationListener(this));
                this.bannerView.startAnimation(fadeOut);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.removeBanner(false);
    }

    public void dismiss() {
        this.removeBanner(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.removeBanner(false);
    }
}
