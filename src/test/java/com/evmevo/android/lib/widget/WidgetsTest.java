/*
 * Robolectric tests that measure the fixed-ratio layouts, send a touch through the
 * touch-forwarding layout and draw the swipe progress bar. measuredHeight fixes the width with an
 * EXACTLY spec, so each ratio check reads the height off a width of 200. RecordingListener and
 * RecordingCanvas are test doubles that log what the widgets call on them, and the assertions read
 * those logs back.
 */
package com.evmevo.android.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.lib.widget.support_v4.SwipeProgressBarView;
import com.lordelio.android.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.InterceptTouchEventListener;

/** The layout widgets: fixed-ratio layouts, the touch-forwarding layout and the swipe progress bar. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fixes the width exactly and passes the height spec through, so the result shows only how the
     * layout derived its height.
     */
    private static int measuredHeight(View view, int width, int heightSpec) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        return view.getMeasuredHeight();
    }

    @Test
    public void fixedRatioLayoutsTakeHeightFromWidth() {
        // The ratio comes from an XML attribute here: width 200 × 0.5 gives the expected height
        // 100.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, "0.5").build();
        // An UNSPECIFIED height sets no limit, so the measured height can only come from the
        // ratio.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        assertEquals(100, measuredHeight(new FixedRatioFrameLayout(context, attrs), 200, unspecified));

        FixedRatioLinearLayout linear = new FixedRatioLinearLayout(context);
        // Set in code this time: 200 × 1.5 = 300.
        linear.setRatio(1.5f);
        assertEquals(300, measuredHeight(linear, 200, unspecified));

        // Without a ratio the height spec is left as it is.
        FixedRatioRelativeLayout relative = new FixedRatioRelativeLayout(context);
        // With no ratio and an EXACTLY 40 height spec, the height stays 40 and is not derived from
        // the width of 200.
        assertEquals(40, measuredHeight(relative, 200, View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY)));
    }

    /** Claims every event and writes down what it got. */
    static class RecordingListener implements InterceptTouchEventListener {
        /**
         * Calls are appended in arrival order, and the test compares the whole string, so the
         * order counts as well as the calls.
         */
        final StringBuilder calls = new StringBuilder();
        ViewGroup viewGroup;

        @Override public void setViewGroup(ViewGroup viewGroup) { this.viewGroup = viewGroup; }
        /**
         * Returning true claims the event; the test then expects the layout to pass it on to
         * onTouchEvent as well, which gives "intercept touch ".
         */
        @Override public boolean onInterceptTouchEvent(MotionEvent event) { calls.append("intercept "); return true; }
        @Override public boolean onTouchEvent(MotionEvent event) { calls.append("touch "); return true; }
    }

    @Test
    public void touchEventLayoutHandsEventsToItsListener() {
        TouchEventRelativeLayout layout = new TouchEventRelativeLayout(context);
        // A child and a 100×100 layout place the down event at (10, 10) inside the layout and over
        // a child.
        layout.addView(new View(context));
        layout.measure(0, 0);
        layout.layout(0, 0, 100, 100);
        RecordingListener listener = new RecordingListener();
        layout.setInterceptTouchEventListener(listener);
        // Registering the listener hands it the layout through setViewGroup.
        assertSame(layout, listener.viewGroup);

        long now = SystemClock.uptimeMillis();
        assertTrue(layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertEquals("intercept touch ", listener.calls.toString());

        // Passing null detaches the listener, and the listener's view group is reset to null.
        layout.setInterceptTouchEventListener(null);
        assertNull(listener.viewGroup);
    }

    /** Writes down the colours filled, the circles drawn and the last clip. */
    static class RecordingCanvas extends Canvas {
        final List<Integer> fills = new ArrayList<Integer>();
        int circles;
        /**
         * clipRect stores a copy, so later changes to the caller's Rect don't alter what was
         * recorded.
         */
        Rect clip;

        RecordingCanvas() {
            // The 100×10 bitmap gives Canvas a real target, though the overridden calls draw
            // nothing onto it.
            super(Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888));
        }

        @Override public void drawColor(int color) { fills.add(color); }
        @Override public void drawCircle(float cx, float cy, float radius, Paint paint) { circles++; }
        @Override public boolean clipRect(Rect rect) { clip = new Rect(rect); return true; }
    }

    @Test
    public void swipeProgressBarDrawsOnlyWhileRefreshing() {
        SwipeProgressBarView bar = new SwipeProgressBarView(context);
        // Blue is listed first; the test expects it to be the first colour filled.
        bar.setColorScheme(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        bar.measure(0, 0);
        // Laid out away from its parent's origin; it draws in its own coordinates.
        bar.layout(40, 20, 160, 28);

        RecordingCanvas idle = new RecordingCanvas();
        bar.draw(idle);
        // Before setRefreshing(true) the bar fills nothing.
        assertTrue(idle.fills.isEmpty());

        bar.setRefreshing(true);
        RecordingCanvas running = new RecordingCanvas();
        bar.draw(running);
        assertEquals(context.getResources().getColor(android.R.color.holo_blue_light), (int) running.fills.get(0));
        assertTrue(running.circles > 0);
        // The clip is in the bar's own coordinates: 160 − 40 = 120 wide and 28 − 20 = 8 high,
        // starting at 0, 0.
        assertEquals(new Rect(0, 0, 120, 8), running.clip);
    }
}
