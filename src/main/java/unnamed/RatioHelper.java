package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.lordelio.android.tv.R;

/**
 * Fixes a view's height to its width times the ratio, read from the `ratio` attribute or set
 * with setRatio; a ratio of 0 or less leaves the height spec as it is.
 */
public class RatioHelper {
    private float ratio;

    public RatioHelper(View view) {
    }

    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedRatio);
            ratio = a.getFloat(R.styleable.FixedRatio_ratio, 0f);
            a.recycle();
        }
    }

    public int getHeightMeasureSpec(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio <= 0f) {
            return heightMeasureSpec;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        return View.MeasureSpec.makeMeasureSpec((int) (width * ratio), View.MeasureSpec.EXACTLY);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
