/*
 * Holds one full-size child view that the video is drawn into and, while moveable, drags itself
 * with the finger. Each touch event records the raw screen position, and each move shifts the
 * translation by the distance since the previous event.
 */
package com.velrilix.xunban.chat.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One user's video in a call: the view that the video is drawn on. A moveable one follows the
 * finger.
 */
public class VideoCallLayout extends FrameLayout {
    private final View videoView;
    private boolean moveable = true;
    private float lastX;
    private float lastY;

    public VideoCallLayout(Context context) {
        super(context);
        videoView = new FrameLayout(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getVideoView() {
        return videoView;
    }

    public void setMoveable(boolean moveable) {
        this.moveable = moveable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!moveable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Recorded on every action, including the down, so the first move measures from where the
        // finger landed rather than from a stale point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
