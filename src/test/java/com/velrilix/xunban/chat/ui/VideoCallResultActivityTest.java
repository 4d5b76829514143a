/*
 * Opens VideoCallResultActivity with the call length in seconds, a video card count and an
 * isInitiative flag, and checks the summary filled from TestHost's backend. The summary covers
 * this call's duration and points, the week's minutes and levels, the minutes left to the next
 * level, and the progress ring. The open helper creates the host for the chosen user, so
 * tearDown's host.stop needs every test to call open first. The ring helper advances the main
 * looper by one second before reading the ArcProgress value.
 */
package com.velrilix.xunban.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrilix.xunban.R;
import com.velrilix.xunban.TestHost;
import com.velrilix.xunban.activity.NoTitleWebActivity;
import com.velrilix.xunban.view.progress.ArcProgress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoCallResultActivityTest {
    private TestHost host;
    private VideoCallResultActivity activity;

    @After
    public void tearDown() {
        host.stop();
    }

    private void open(int userId, int time, int videoCard, boolean isInitiative) throws Exception {
        host = new TestHost(userId, "小雨", 1, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallResultActivity.class)
                .putExtra("time", time).putExtra("videoCard", videoCard).putExtra("isInitiative", isInitiative);
        activity = Robolectric.buildActivity(VideoCallResultActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int ring() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ((ArcProgress) activity.findViewById(R.id.mProgressBar)).getProgress();
    }

    @Test
    public void showsThisCallAndTheWeeksLevelFromTheServer() throws Exception {
        open(7, 125, 1, false);
        // 125 seconds is shown as 02:05.
        TestHost.waitUntil(() -> text(R.id.tv_this_time).equals("02:05"));

        // With one video card, the points read 11.0, together with a note naming the video card
        // times one plus coins.
        assertEquals("11.0积分(视频卡*1+金币)", text(R.id.tv_cur_videochat));
        assertEquals("90分钟", text(R.id.tv_this_week));
        assertEquals("Lv.1", text(R.id.tv_cur_lv));
        assertEquals("10金币/分钟", text(R.id.tv_cur_free));
        assertEquals("20金币/分钟", text(R.id.tv_highest_fee));
        assertEquals("Lv.2", text(R.id.tv_cur_video_lv));
        assertEquals("Lv.3", text(R.id.tv_next_video_lv));
        assertEquals("距离升Lv.3还需通话", text(R.id.tv_distance_next_desc));
        assertEquals("30分钟", text(R.id.tv_distance_next_time));
        assertEquals(75, ring());
    }

    @Test
    public void topLevelFillsTheRingAndShortInitiativeCallsEarnNothing() throws Exception {
        // User 9 is at the top level. A 20-second initiative call with no card earns 0 points, the
        // next-level text says the top level is reached, the time field shows Lv.3 in place of
        // minutes, and the ring is full at 100.
        open(9, 20, 0, true);
        TestHost.waitUntil(() -> text(R.id.tv_this_time).equals("00:20"));

        assertEquals("0积分", text(R.id.tv_cur_videochat));
        assertEquals("您本周已升至最高等级", text(R.id.tv_distance_next_desc));
        assertEquals("Lv.3", text(R.id.tv_distance_next_time));
        assertEquals(100, ring());
    }

    @Test
    public void anErrorAnswerIsToastedAndLeavesTheLayout() throws Exception {
        // For user 99 the backend answers with an error. Its message is toasted, and the duration
        // and points keep their starting values.
        open(99, 125, 0, false);
        TestHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00", text(R.id.tv_this_time));
        assertEquals("0积分", text(R.id.tv_cur_videochat));
    }

    @Test
    public void feeSetOpensTheWebPageAndBackCloses() throws Exception {
        open(7, 125, 0, false);
        activity.findViewById(R.id.tv_fee_set).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The fee page address is the backend base plus the charging set-up path, with the user id
        // and pass token as query parameters.
        String url = host.backend.url() + "common/chargingSetUp/index.html?userId=7&passToken=" + host.passToken;
        assertEquals(url, started.getStringExtra("url"));
        NoTitleWebActivity page = Robolectric.buildActivity(NoTitleWebActivity.class, started).setup().get();
        // The page's WebView is the first child of the content frame, and it loads exactly the
        // address it was passed.
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // Idles the looper before pressing back, so that work still pending on the result screen
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
