/*
 * Draws a looping animation for a View inside the rectangle set by setBounds: circles in four
 * colors grow from the center, cycling every 2000 ms. start begins the loop, and stop begins a
 * 1000 ms finishing phase. draw reads the animation clock on each call and keeps requesting frames
 * until that phase ends. Bounds must be set before drawing, since the default empty rect clips
 * everything.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class RippleDrawer {

    /**
     * Shared by every instance; it eases the circle scale factors and the width of the finishing
     * strip.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();

    private boolean active;
    private View view;
    private int colorA;
    private int colorB;
    private int colorC;
    private int colorD;
    private float progress;
    private long startTime;
    private long stopTime;
    private Rect clipBounds = new Rect();

    public RippleDrawer(View v) {
        view = v;
        // Defaults are black, with alpha falling from colorA to colorD.
        colorA = 0xb3000000;
        colorB = 0x80000000;
        colorC = 0x4d000000;
        colorD = 0x1a000000;
    }

    /**
     * The circle's radius is centerX and the canvas is scaled around the center, so the drawn
     * radius is centerX times the eased factor. With centerX 100 and an eased factor of 0.5, the
     * radius is 50.
     */
    private void drawScaledCircle(Canvas canvas, float centerX, float centerY, int color, float scalefactor) {
        paint.setColor(color);
        canvas.save();
        canvas.translate(centerX, centerY);
        float scale = interpolator.getInterpolation(scalefactor);
        canvas.scale(scale, scale);
        canvas.drawCircle(0.0F, 0.0F, centerX, paint);
        canvas.restore();
    }

    private void drawProgressCircle(Canvas canvas, int centerX, int centerY) {
        paint.setColor(colorA);
        canvas.drawCircle(centerX, centerY, centerX * progress, paint);
    }

    /**
     * Ignored while already active; otherwise restarts the cycle from time zero, so the first
     * cycle again shows the colorA background.
     */
    public void start() {
        if (!active) {
            progress = 0.0F;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            active = true;
            view.postInvalidate();
        }
    }

    public void setColors(int color0, int color1, int color2, int color3) {
        colorA = color0;
        colorB = color1;
        colorC = color2;
        colorD = color3;
    }

    public void draw(Canvas canvas) {
        int width = clipBounds.width();
        int height = clipBounds.height();
        int centerX = width / 2;
        int centerY = height / 2;
        int save = canvas.save();

        canvas.clipRect(clipBounds);
        if ((active) || (stopTime > 0L)) {
            long animationTime = AnimationUtils.currentAnimationTimeMillis();
            // Example: 4600 ms after start, colorDisplayTime is 600, numExpansions is 2 and
            // timeIntoAnim is 30; timeIntoAnim runs from 0 up to just under 100 in each cycle.
            long colorDisplayTime = (animationTime - startTime) % 2000L;
            long numExpansions = (animationTime - startTime) / 2000L;
            float timeIntoAnim = colorDisplayTime / 20.0F;

            boolean finishing = false;
            // After stop, this phase lasts 1000 ms. Once that time has passed, stopTime is zeroed
            // and draw returns without drawing, so later calls skip the animation and request no
            // further frame.
            if (!active) {
                long timeSinceStop = animationTime - stopTime;
                if (timeSinceStop >= 1000L) {
                    stopTime = 0L;
                    canvas.restoreToCount(save);
                    return;
                }

                float fadePosition = (animationTime - stopTime) % 1000L;
                // Maps the time since stop to the range 0 to 1, so 500 ms gives 0.5. The strip's
                // half-width is that value eased and then multiplied by half the width, and the
                // layer over the strip is saved with alpha 0.
                float fadeAnimPosition = fadePosition / 10 / 100;
                float maxDst = width / 2;

                float dst = interpolator.getInterpolation(fadeAnimPosition) * maxDst;
                bounds.set(centerX - dst, 0.0F, centerX + dst, height);
                canvas.saveLayerAlpha(bounds, 0, 0);
                finishing = true;
            }

            // During the first cycle the background stays colorA; later cycles change it each
            // quarter, so timeIntoAnim 30 gives colorA and 80 gives colorC.
            if (numExpansions == 0L) {
                canvas.drawColor(colorA);
            } else {
                if (timeIntoAnim >= 0.0F && timeIntoAnim < 25F) {
                    canvas.drawColor(colorD);
                } else if (timeIntoAnim >= 25F && timeIntoAnim < 50F) {
                    canvas.drawColor(colorA);
                } else if (timeIntoAnim >= 50F && timeIntoAnim < 75F) {
                    canvas.drawColor(colorB);
                } else {
                    canvas.drawColor(colorC);
                }
            }
            // Each circle grows over a 50-unit window of timeIntoAnim, which is 1000 ms. At 30,
            // the colorB circle has factor 0.6 and the colorC circle has 0.1. The colorA circle
            // that starts at 75 reaches 0.5 at the end of the cycle and continues from 0.5 in the
            // next, so its growth spans the wrap.
            if ((timeIntoAnim >= 0F) && (timeIntoAnim <= 25F)) {
                drawScaledCircle(canvas, centerX, centerY, colorA, (timeIntoAnim + 25F) * 2 / 100);
            }

            if ((timeIntoAnim >= 0F) && (timeIntoAnim <= 50F)) {
                drawScaledCircle(canvas, centerX, centerY, colorB, timeIntoAnim * 2 / 100);
            }

            if ((timeIntoAnim >= 25F) && (timeIntoAnim <= 75F)) {
                drawScaledCircle(canvas, centerX, centerY, colorC, (timeIntoAnim - 25F) * 2 / 100);
            }

            if ((timeIntoAnim >= 50F) && (timeIntoAnim <= 100F)) {
                drawScaledCircle(canvas, centerX, centerY, colorD, (timeIntoAnim - 50F) * 2 / 100);
            }

            if ((timeIntoAnim >= 75F) && (timeIntoAnim <= 100F)) {
                drawScaledCircle(canvas, centerX, centerY, colorA, (timeIntoAnim - 75F) * 2 / 100);
            }

            // Redraws on a fresh save clipped to the bounds, so the progress circle lands outside
            // the alpha-0 layer.
            if (progress > 0.0F && finishing) {
                canvas.restoreToCount(save);
                save = canvas.save();
                canvas.clipRect(clipBounds);
                drawProgressCircle(canvas, centerX, centerY);
            }

            // Requests the next frame while the loop runs or the finishing phase lasts; this is
            // what keeps the animation moving.
            ViewCompat.postInvalidateOnAnimation(view);
        } else if (progress > 0.0F && progress <= 1.0F) {
            drawProgressCircle(canvas, centerX, centerY);
        }

        canvas.restoreToCount(save);
    }

    /**
     * Ignored unless active; resets progress to 0 and records the stop time so that draw runs the
     * 1000 ms finishing phase.
     */
    public void stop() {
        if (active) {
            progress = 0.0F;
            stopTime = AnimationUtils.currentAnimationTimeMillis();
            active = false;
            view.postInvalidate();
        }
    }

    /**
     * The circles center on half this rect's width and height, measured from the canvas origin
     * rather than from left and top.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        clipBounds.left = left;
        clipBounds.top = top;
        clipBounds.right = right;
        clipBounds.bottom = bottom;
    }
}
