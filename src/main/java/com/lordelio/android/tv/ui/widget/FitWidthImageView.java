/*
 * Image view that keeps the drawable's aspect ratio on whichever side the parent does not fix
 * exactly. After the normal measure, an exact height with a free width gets its width computed
 * from the height, and an exact width with a free height gets the reverse; when both sides or
 * neither side is exact, the normal result stands.
 */
package com.lordelio.android.tv.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FitWidthImageView extends ImageView {

    public FitWidthImageView(Context context) {
        super(context);
    }

    public FitWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() == null) {
            return;
        }

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int ivWidth = getDrawable().getIntrinsicWidth();
        int ivHeight = getDrawable().getIntrinsicHeight();

        // Intrinsic sizes of 0 or -1, as reported by drawables without a size, become 1 so the
        // ratio never divides by zero.
        ivWidth = ivWidth > 0 ? ivWidth : 1;
        ivHeight = ivHeight > 0 ? ivHeight : 1;

        float imageRatio = (float) ivWidth / ivHeight;

        boolean widthFit = widthSpecMode != MeasureSpec.EXACTLY;
        boolean heightFit = heightSpecMode != MeasureSpec.EXACTLY;

        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();

        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();

        // Example: a 200x100 drawable gives a ratio of 2; a measured height of 120 with 10 top and
        // 10 bottom padding leaves 100, which yields a width of 200 plus the left and right
        // padding.
        if (widthFit && !heightFit) {
            heightSize = heightSize - pt - pb;
            widthSize = (int) (heightSize * imageRatio) + pl + pr;
            // width fit
            setMeasuredDimension(widthSize, heightSize + pt + pb);
        } else if (heightFit && !widthFit) {
            widthSize = widthSize - pl - pr;
            heightSize = (int) (widthSize / imageRatio) + pt + pb;
            // height fit
            setMeasuredDimension(widthSize + pl + pr, heightSize);
        }
    }
}
