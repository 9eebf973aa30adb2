package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevo.android.remoteconfig.api.model.ApiBroadcast;
import com.lordelio.android.tv.R;

public abstract class BroadcastBanner {
    View.OnClickListener clickListener = new BannerClickListener(this);
    ApiBroadcast broadcast;
    BannerListener listener;
    Integer backgroundColor;
    Integer fontColor;
    String actionText;
    String imageUrl;

    /**
     * Colors stay null (unset), and text and image URL stay null, when broadcast or its banner is
     * null or a color is empty.
     */
    public BroadcastBanner(ApiBroadcast broadcast, BannerListener listener) {
        this.broadcast = broadcast;
        this.listener = listener;
        this.backgroundColor = null;
        this.fontColor = null;
        if(broadcast != null && broadcast.banner != null) {
            if (!TextUtils.isEmpty(broadcast.banner.backgroundColor)) {
                this.backgroundColor = this.parseColor(broadcast.banner.backgroundColor);
            }
            if (!TextUtils.isEmpty(broadcast.banner.fontColor)) {
                this.fontColor = this.parseColor(broadcast.banner.fontColor);
            }
            this.actionText = broadcast.banner.actionText1;
            this.imageUrl = broadcast.banner.imageUrl;
        }
    }

    // Returns null when the color is missing or cannot be parsed
    private Integer parseColor(String color) {
        Integer parsed = null;
        if(color != null) {
            // A leading '#' is added when missing, so "336699" is parsed as "#336699".
            // Color.parseColor throws on unknown input, and that leaves null.
            if(!color.startsWith("#")) {
                color = "#" + color;
            }

            try {
                parsed = Color.parseColor(color);
            } catch (Exception e) {
            }
        }

        return parsed;
    }

    private void bindViews(View view) {
        ImageView icon = ViewUtils.findImageView(view, R.id.banner_icon);
        TextView text = ViewUtils.findTextView(view, R.id.banner_text);
        ImageButton closeButton = ViewUtils.findImageButton(view, R.id.banner_close);
        // The URL may be null. Subclasses decide how to handle it.
        this.loadImage(icon, this.imageUrl);
        text.setText(this.actionText);
        // The root view and the close button share one listener, which tells them apart by view
        // id.
        view.setOnClickListener(this.clickListener);
        closeButton.setOnClickListener(this.clickListener);
        // null means no color was given, so the layout's own color is kept.
        if(this.backgroundColor != null) {
            view.setBackgroundColor(this.backgroundColor);
        }

        if(this.fontColor != null) {
            text.setTextColor(this.fontColor);
        }
    }

    public int getLayoutId() {
        return R.layout.rc_broadcast_banner;
    }

    public View createView(Context context) {
        // The view is inflated without a parent, so the layout params come from the caller.
        // PosterBannerController supplies bottom-aligned FrameLayout params.
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.getLayoutId(), null);
        this.bindViews(view);
        return view;
    }

    public abstract void loadImage(ImageView imageView, String url);
}
