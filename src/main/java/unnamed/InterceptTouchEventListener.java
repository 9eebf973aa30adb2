package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Takes over a TouchEventRelativeLayout's intercept and touch handling; the layout binds itself
 * with setViewGroup and unbinds with null.
 */
public interface InterceptTouchEventListener {
    void setViewGroup(ViewGroup viewGroup);

    boolean onInterceptTouchEvent(MotionEvent event);

    boolean onTouchEvent(MotionEvent event);
}
