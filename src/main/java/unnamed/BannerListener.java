package unnamed;

/**
 * Told when the broadcast banner is tapped or closed.
 */
public interface BannerListener {
    void onBannerClicked();

    void onBannerClosed();
}
