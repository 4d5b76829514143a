/*
 * Draws a ring open at the bottom: a track and a progress arc, both stroked from 135 degrees.
 * setMax and each animation frame call invalidate, and onDraw sizes the stroke and oval from the
 * view's current size on every pass.
 */
package com.velrilix.xunban.view.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a grey 270-degree track with the progress drawn over it.
 */
public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Moves the ring from its current progress to the new one over half a second.
     */
    public void setProgressWithAnimation(int progress) {
        // The target is capped at max so the arc cannot run past the track's end.
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, Math.min(progress, max));
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            // Each frame writes the field, so getProgress reports the in-between value while
            // animating.
            this.progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // The stroke is a twelfth of the shorter side and the oval is inset by that much: a
        // 120×120 view gets a 10px stroke on an oval from 10 to 110.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(0xFFFF5C8A);
        // With max 100 and progress 50 the sweep is 135 degrees, half the track.
        canvas.drawArc(oval, 135, 270f * progress / max, false, paint);
    }
}
