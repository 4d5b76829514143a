/*
 * Opens AcceptVideoCallActivity for an incoming video call, with user 8 signed in through
 * TestHost. It checks that the call is accepted, the local and remote video are bound, missing
 * camera and microphone permissions are handled, and coins, caller details and sweet value are
 * filled from the backend. The open helper grants the permissions when asked, puts the shared
 * TRTCAVCallImpl into the receiving state, and builds the activity from an intent carrying the
 * caller and callType. tearDown hangs up and stops the host so that the shared call object is idle
 * for the next test.
 */
package com.velrilix.xunban.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velrilix.xunban.R;
import com.velrilix.xunban.TestHost;
import com.velrilix.xunban.chat.view.VideoLayoutManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AcceptVideoCallActivityTest {
    private TestHost host;
    private TRTCAVCallImpl call;
    private AcceptVideoCallActivity activity;

    @Before
    public void signIn() throws Exception {
        host = new TestHost(8, "阿杰", 0, "爱笑");
        call = TRTCAVCallImpl.sharedInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        call.hangup();
        host.stop();
    }

    /** An incoming video call from the user, of the call type. */
    private void open(String callerId, int callType, boolean granted) {
        // Permissions are granted before the activity is built, so they are already in place when
        // the activity starts.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        call.receiveCall(callerId);
        UserModel caller = new UserModel();
        caller.userId = callerId;
        caller.userName = "caller";
        caller.userAvatar = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptVideoCallActivity.class)
                .putExtra("userModel", caller).putExtra("callType", callType);
        activity = Robolectric.buildActivity(AcceptVideoCallActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void acceptsOpensTheLocalCameraBindsTheCallerAndShowsTheTags() {
        open("7", 0, true);

        assertTrue(call.isCalling());
        assertTrue(activity.cameraOn);
        VideoLayoutManager videos = activity.findViewById(R.id.mLayoutVideo);
        // The video layout keyed by the signed-in id 8 holds the call's local view, so the user's
        // own tile shows the local camera.
        assertSame(videos.getVideoLayout("8").getVideoView(), call.getLocalView());
        assertEquals("关闭摄像头", text(R.id.mTvCameraStatus));
        TextView gift = activity.findViewById(R.id.tv_gift);
        // The gift label has no text and shows icon_video_no_face as its top drawable.
        assertEquals("", gift.getText().toString());
        assertEquals(R.drawable.icon_video_no_face, shadowOf(gift.getCompoundDrawables()[1]).getCreatedFromResId());
        // Exactly one remote view is bound, and it is the caller's.
        assertEquals(List.of("7"), call.getRemoteViews());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_vv_tag).getVisibility());
        assertEquals("爱笑", text(R.id.tv_vv_tag));
    }

    @Test
    public void callTypeOneBindsTheCallersRemoteViewOnce() {
        open("7", 1, true);

        // With callType 1 the call is not accepted, yet the caller's remote view is bound; a
        // second camera check does not bind it again, so the list keeps one entry.
        assertFalse(call.isCalling());
        assertEquals(List.of("7"), call.getRemoteViews());
        activity.checkPermissionThenCamera();
        assertEquals(List.of("7"), call.getRemoteViews());
    }

    @Test
    public void withoutPermissionsTheyAreRequestedAndTheCameraStaysClosed() {
        open("7", 0, false);

        // Without the permissions, the activity requests them with code 10000 and leaves the
        // camera off, with the label offering to open it.
        assertEquals(10000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.cameraOn);
        assertEquals("打开摄像头", text(R.id.mTvCameraStatus));
    }

    @Test
    public void showsCoinsDetailsAndSweetValueFromTheServer() {
        // User 8 gets 25 coins, and the caller is 9; all four fields load from the backend at
        // different times, so the wait covers each of them.
        host.backend.credit(8, 25);
        open("9", 0, true);
        TestHost.waitUntil(() -> text(R.id.tv_sweet).length() > 0 && text(R.id.tv_user_detail).length() > 0
                && text(R.id.tv_coin).length() > 0 && activity.findViewById(R.id.iv_red_bag).getVisibility() == View.VISIBLE);

        assertEquals("金币：25.0", text(R.id.tv_coin));
        assertEquals("晓晓 22岁 成都", text(R.id.tv_user_detail));
        assertEquals("60.0℃", text(R.id.tv_sweet));
    }
}
