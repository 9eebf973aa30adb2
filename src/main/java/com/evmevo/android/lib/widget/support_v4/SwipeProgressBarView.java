/*
 * A View that hands all drawing to a RippleDrawer built in every constructor, so progressBar is
 * set before any layout or draw call can reach it. Layout passes keep the drawer's bounds equal to
 * the view's own size, onDraw delegates each frame to it, and setRefreshing starts or stops the
 * drawer only when the refreshing flag actually changes.
 */
package com.evmevo.android.lib.widget.support_v4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.RippleDrawer;

public class SwipeProgressBarView extends View {

    private RippleDrawer progressBar;

    /**
     * Starts false, so the first setRefreshing(true) calls start and an early setRefreshing(false)
     * does nothing at all.
     */
    private boolean refreshing = false;

    public SwipeProgressBarView(Context context) {
        super(context);
        initProgressBar();
    }

    public SwipeProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar();
    }

    public SwipeProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProgressBar();
    }

    private void initProgressBar() {
        progressBar = new RippleDrawer(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        progressBar.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are in local coordinates: for left 10 and right 110 the drawer spans 0 to 100,
        // whatever the view's position in its parent.
        progressBar.setBounds(0, 0, right - left, bottom - top);
    }

    /**
     * Set the four colors used in the progress animation.
     *
     * @param colorRes1 Color resource.
     * @param colorRes2 Color resource.
     * @param colorRes3 Color resource.
     * @param colorRes4 Color resource.
     */
    public void setColorScheme(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
        // The arguments are resource IDs, not ARGB values; each goes through Resources.getColor,
        // which throws Resources.NotFoundException for an unknown ID.
        Resources res = getResources();

        int color1 = res.getColor(colorRes1);
        int color2 = res.getColor(colorRes2);
        int color3 = res.getColor(colorRes3);
        int color4 = res.getColor(colorRes4);

        progressBar.setColors(color1, color2, color3, color4);
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            this.refreshing = refreshing;
            if (this.refreshing) {
                progressBar.start();
            } else {
                progressBar.stop();
            }
        }
    }
}
