/*
 * Routes taps on a banner to its listener: the close button reports a close, any other tap reports
 * a click, and nothing happens without a listener.
 */
package unnamed;

import android.view.View;

import com.lordelio.android.tv.R;

class BannerClickListener implements View.OnClickListener {
    final BroadcastBanner banner;

    BannerClickListener(BroadcastBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.banner_close) {
            if(this.banner.listener != null) {
                this.banner.listener.onBannerClosed();
            }
        } else if(this.banner.listener != null) {
            this.banner.listener.onBannerClicked();
        }

    }
}
