package com.velrilix.xunban.utils.statusbar;

import android.content.Context;

public class ScreenUtil2 {
    /**
     * The system status bar's height in pixels, or 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
