/*
 * Starts AcceptAudioCallActivity for an incoming audio call from user 7, with TestHost signing in
 * user 8 and serving the backend. It checks the caller details, the call timer, the hands-free and
 * microphone toggles, hang-up, the per-minute charge and gifts. The shared TRTCAVCallImpl is put
 * into the receiving state before the activity is built. tearDown hangs up and stops the host, so
 * the shared call object is idle for the next test. The idleFor helper moves the main looper's
 * clock forward, so timers fire without any real waiting.
 */
package com.velrilix.xunban.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrilix.xunban.R;
import com.velrilix.xunban.TestHost;
import com.velrilix.xunban.chat.message.MessageFactory;
import com.velrilix.xunban.helper.CustomMessage;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AcceptAudioCallActivityTest {
    private TestHost host;
    private TRTCAVCallImpl call;
    private AcceptAudioCallActivity activity;

    /** User 8 is signed in and pays; user 7 calls with a stock avatar. */
    @Before
    public void incomingCall() throws Exception {
        // The last argument is the tag text the screen later shows in tv_vv_tag.
        host = new TestHost(8, "阿杰", 0, "稳重 | 幽默");
        call = TRTCAVCallImpl.sharedInstance(RuntimeEnvironment.getApplication());
        // Puts a call from user 7 on the shared call object before the activity is built, so the
        // activity has a call to accept.
        call.receiveCall("7");
        UserModel caller = new UserModel();
        caller.userId = "7";
        caller.userName = "小雨";
        // The caller has a stock avatar address, and the cover check in the first test expects
        // icon_default_avatar_boy to be loaded in its place.
        caller.userAvatar = "http://cos.assets.example/defaultIcon/woman_xunban.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptAudioCallActivity.class)
                .putExtra("userModel", caller).putExtra("scene", 2);
        activity = Robolectric.buildActivity(AcceptAudioCallActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        call.hangup();
        host.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void acceptsTheCallAndShowsTheCaller() {
        assertTrue(call.isCalling());
        assertEquals(0, activity.callType);
        assertEquals("小雨", text(R.id.tv_name));
        // Glide stores its request on the view under its custom target tag, and the text of that
        // request names the model that was loaded.
        String cover = activity.findViewById(R.id.iv_cover).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString();
        assertTrue(cover, cover.contains("model=" + R.drawable.icon_default_avatar_boy + ","));
        assertEquals("稳重 | 幽默", text(R.id.tv_vv_tag));
        assertEquals("开启免提", text(R.id.tv_heangfree));
        assertEquals("关闭麦克风", text(R.id.tv_mic));
        // Two seconds of looper time make the timer read 00:02, as minutes and seconds.
        idleFor(2);
        assertEquals("00:02", text(R.id.tv_call_time));
    }

    @Test
    public void togglesHandsFreeAndMicrophoneAndHangsUp() {
        TRTCCloud cloud = call.getTRTCCloud();
        activity.findViewById(R.id.tv_heangfree).performClick();
        assertEquals("关闭免提", text(R.id.tv_heangfree));
        // Hands-free switches the audio route to the speaker and changes the label; each
        // microphone click toggles the local mute.
        assertEquals(TRTCCloud.TRTC_AUDIO_ROUTE_SPEAKER, cloud.getAudioRoute());
        activity.findViewById(R.id.tv_mic).performClick();
        assertEquals("开启麦克风", text(R.id.tv_mic));
        assertTrue(cloud.isLocalAudioMuted());
        activity.findViewById(R.id.tv_mic).performClick();
        assertFalse(cloud.isLocalAudioMuted());

        activity.findViewById(R.id.tv_hangup).performClick();
        assertFalse(call.isCalling());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachMinuteIsChargedAndARefusedChargeEndsTheCall() {
        // User 8 gets 15 coins and the balance reads 5.0 after the first minute, so a minute costs
        // 10. After the second minute the 5 left is refused: a recharge toast appears and the call
        // ends.
        host.backend.credit(8, 15);
        idleFor(60);
        // Waits, because the balance and sweet value change only after the backend answers the
        // charge.
        TestHost.waitUntil(() -> text(R.id.tv_coin).equals("金币：5.0"));
        assertEquals("37.5℃", text(R.id.tv_sweet));

        idleFor(60);
        TestHost.waitUntil(() -> activity.isFinishing());
        assertEquals("余额不足，请充值后再通话", ShadowToast.getTextOfLatestToast());
        assertFalse(call.isCalling());
    }

    @Test
    public void sendsTheSelectedGiftAndShowsOnesReceived() {
        RecyclerView gifts = activity.findViewById(R.id.rv_gift);
        // The gift list is filled from the backend with three entries; the panel is opened and the
        // first gift is selected before sending.
        TestHost.waitUntil(() -> gifts.getAdapter().getItemCount() == 3);
        activity.findViewById(R.id.tv_gift_button).performClick();
        idleFor(1);
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.tv_send_gift).performClick();
        idleFor(1);

        // The last sent message goes to user 7 as a type "999" gift with the chosen name, and the
        // toast shows the "[name]xcount" text for one gift.
        List<V2TIMMessage> sent = V2TIMManager.getMessageManager().getSentMessages();
        V2TIMMessage gift = sent.get(sent.size() - 1);
        assertEquals("7", gift.getUserID());
        CustomMessage message = MessageFactory.parseCustomMessage(gift.getCustomElem().getData());
        assertEquals("999", message.getType());
        assertTrue(message.getSubContent().contains("\"giftName\":\"玫瑰\""));
        assertEquals("[玫瑰]x1", ShadowToast.getTextOfLatestToast());

        // A gift message from user 7 is built by hand, with subContent as JSON escaped inside
        // JSON, and fed to the message manager; the screen then shows "[跑车]x2".
        String received = "{\"type\":\"999\",\"version\":4,\"fromUser\":\"7\",\"subContent\":\"{\\\"giftName\\\":\\\"跑车\\\",\\\"giftNum\\\":2}\"}";
        V2TIMManager.getMessageManager().receive("7", received.getBytes(StandardCharsets.UTF_8));
        assertEquals("[跑车]x2", text(R.id.tv_gift_msg));
    }
}
