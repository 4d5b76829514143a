/*
 * Draws a loading wheel of twelve spokes around the centre and animates it by turning the whole
 * wheel in 30-degree steps. The spoke shape is cached and rebuilt only when the bounds change.
 * Each frame the canvas turns to the current rotation and then 30 degrees more for each spoke,
 * with alpha rising from spoke to spoke. A linear integer animator drives the rotation, and each
 * of its updates redraws the drawable. start and stop attach and detach this drawable as the
 * update listener, so calling start twice does not register it twice.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BasePaintDrawable implements android.graphics.drawable.Animatable, ValueAnimator.AnimatorUpdateListener {
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;

    protected ValueAnimator animator;
    protected Path spokePath = new Path();

    public SpinnerDrawable() {
        super();
        // Runs from 30 to 3600 over 10 seconds and repeats: 119 steps of 30 degrees, about one
        // turn per second. Since 3600 is a multiple of 360, restarting at 30 continues the motion
        // without a jump.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        // A null interpolator makes ValueAnimator interpolate linearly.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width(), height = rect.height();
        // The spoke radius is a 22nd of the width, at least 1; for example, a width of 220 gives a
        // radius of 10.
        float radius = Math.max(1, width / 22.0f);

        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            // A spoke is a 2-radius-thick bar on the horizontal centre line, with round caps at
            // width minus r and width minus 5r; with width 220 it spans x from 160 to 220.
            spokePath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            spokePath.addRect(width - radius * 5, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            spokePath.addCircle(width - radius * 5, height / 2f, radius, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        // Each spoke adds 30 degrees, which is 360 degrees in total for twelve spokes; the save
        // and restore undo this together with the base rotation.
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per spoke from 68 to 255. This overrides any value passed to
            // setAlpha.
            paint.setAlpha((i + 4) * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(spokePath, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Rounds down to a multiple of 30, for example 1234 to 1230, so the brightest spoke jumps
        // one spoke position at a time.
        rotation = (((int) animation.getAnimatedValue()) / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removes the update listener that start added, so a later start can add it again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
