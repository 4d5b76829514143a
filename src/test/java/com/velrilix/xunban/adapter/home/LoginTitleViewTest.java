/*
 * Builds a LoginTitleView on the Robolectric application and checks that its seven logo slots each
 * move on one drawable every three seconds, and that they stay put once stop is called. The logo
 * helper reports which drawable resource a slot's ImageView was created from. The tick helper lets
 * real time pass and then drains the main looper, so rotation steps posted to it get to run.
 */
package com.velrilix.xunban.adapter.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.velrilix.xunban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginTitleViewTest {

    private static int logo(LoginTitleView view, int slot) {
        ImageView icon = view.findViewById(2131362549 + slot);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Sleeps on the real clock and then idles the main looper, so only callbacks already due by
     * the end of the sleep run.
     */
    private static void tick(long millis) throws InterruptedException {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rotatesTheSevenLogosEveryThreeSecondsUntilStopped() throws InterruptedException {
        LoginTitleView view = new LoginTitleView(RuntimeEnvironment.getApplication());
        // After one second slot 0 shows title2 and slot 6 shows title1; after three more seconds
        // each slot has moved on by one drawable.
        tick(1000);
        assertEquals(R.drawable.ic_logo_title2, logo(view, 0));
        assertEquals(R.drawable.ic_logo_title1, logo(view, 6));

        tick(3000);
        assertEquals(R.drawable.ic_logo_title3, logo(view, 0));
        assertEquals(R.drawable.ic_logo_title2, logo(view, 6));

        // After stop, a further three seconds leaves slot 0 at title3, so no rotation is still
        // scheduled.
        view.stop();
        tick(3000);
        assertEquals(R.drawable.ic_logo_title3, logo(view, 0));
    }
}
