/*
 * Runs a seven-image title banner that rotates its logo drawables every three seconds.
 * Construction inflates the layout, binds the seven image views and starts a one-thread scheduler.
 * Each scheduled run passes advanceFrame to OooO0o.OooO0O0().OooO0OO, and advanceFrame changes
 * which numbered drawable each view shows. Cycling begins as soon as the view is built and
 * continues until stop is called; the class offers no way to restart it afterwards.
 */
package com.velrilix.xunban.adapter.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.faceunity.util.OooO0o;
import com.velrilix.xunban.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LoginTitleView extends FrameLayout {

    private ImageView titleIcon1;
    private ImageView titleIcon2;
    private ImageView titleIcon3;
    private ImageView titleIcon4;
    private ImageView titleIcon5;
    private ImageView titleIcon6;
    private ImageView titleIcon7;
    /**
     * Offset added to each view's slot number before wrapping. It starts at 1, so the first tick
     * shows drawables 2 to 7 and then 1, not 1 to 7.
     */
    private int frameIndex = 1;
    /**
     * Set by stop and checked at the top of advanceFrame, so ticks already handed off before
     * shutdown change nothing.
     */
    private boolean stopped = false;
    private ScheduledExecutorService scheduler;

    public LoginTitleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoginTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.layout_login_title, this);
        titleIcon1 = findViewById(R.id.iv_title_icon1);
        titleIcon2 = findViewById(R.id.iv_title_icon2);
        titleIcon3 = findViewById(R.id.iv_title_icon3);
        titleIcon4 = findViewById(R.id.iv_title_icon4);
        titleIcon5 = findViewById(R.id.iv_title_icon5);
        titleIcon6 = findViewById(R.id.iv_title_icon6);
        titleIcon7 = findViewById(R.id.iv_title_icon7);
        // Starting here means cycling runs from construction, and every tick keeps using this
        // context until stop.
        startCycling(context);
    }

    private void onTick(Context context) {
        advanceFrame(context);
    }

    private void scheduleTick(Context context) {
        OooO0o.OooO0O0().OooO0OO(() -> {
            onTick(context);
        });
    }

    // Shifts the seven logo images by one step, wrapping around after seven.
    private void advanceFrame(Context context) {
        if (stopped) {
            return;
        }
        // Example: at frameIndex 7 the index resets to 0, so the views get drawables 1 to 7 in
        // order and frameIndex becomes 1.
        if (frameIndex == 7) {
            frameIndex = 0;
        }
        titleIcon1.setImageResource(getLogoResId(context, frameIndex + 1));
        titleIcon2.setImageResource(getLogoResId(context, frameIndex + 2));
        titleIcon3.setImageResource(getLogoResId(context, frameIndex + 3));
        titleIcon4.setImageResource(getLogoResId(context, frameIndex + 4));
        titleIcon5.setImageResource(getLogoResId(context, frameIndex + 5));
        titleIcon6.setImageResource(getLogoResId(context, frameIndex + 6));
        titleIcon7.setImageResource(getLogoResId(context, frameIndex + 7));
        ++frameIndex;
    }

    private void startCycling(Context context) {
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        // With an initial delay of 0, the first frame change happens at once and then repeats
        // every 3 seconds at a fixed rate on the pool's single thread.
        scheduler.scheduleAtFixedRate(() -> scheduleTick(context), 0, 3, TimeUnit.SECONDS);
    }

    public void stop() {
        stopped = true;
        if (scheduler != null) {
            // shutdownNow cancels the repeating task, and clearing the field lets startCycling
            // build a new pool if it runs again.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Maps a slot number to the drawable named "ic_logo_title" plus that number, folding 8 to 14
     * back onto 1 to 7; for example, frameIndex 6 plus 5 gives 11, which becomes 4. getIdentifier
     * returns 0 for a name that does not exist, and any exception also yields 0.
     */
    public int getLogoResId(Context context, int sn) {
        try {
            if (sn > 7) {
                sn = sn - 7;
            }
            return context.getResources().getIdentifier("ic_logo_title" + sn, "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
