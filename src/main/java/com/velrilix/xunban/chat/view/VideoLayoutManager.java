package com.velrilix.xunban.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The videos of a call, one layout per user: the other user's fills the screen, the signed-in
 * user's is a small window at the top right.
 */
public class VideoLayoutManager extends FrameLayout {
    private final Map<String, VideoCallLayout> layouts = new HashMap<>();
    private String mySelfUserId;

    public VideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mySelfUserId = userId;
    }

    /**
     * The user's layout, or null when the user has none.
     */
    public VideoCallLayout getVideoLayout(String userId) {
        return layouts.get(userId);
    }

    public VideoCallLayout allocVideoLayout(String userId) {
        VideoCallLayout layout = new VideoCallLayout(getContext());
        if (userId.equals(mySelfUserId)) {
            float density = getResources().getDisplayMetrics().density;
            addView(layout, new LayoutParams((int) (120 * density), (int) (160 * density), Gravity.TOP | Gravity.END));
        } else {
            addView(layout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        layouts.put(userId, layout);
        return layout;
    }
}
