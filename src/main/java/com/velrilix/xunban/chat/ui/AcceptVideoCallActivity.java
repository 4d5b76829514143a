/*
 * Sets up the answering side of a one-to-one video call that renders through a custom
 * beauty-filtered renderer. initData registers the message listener, gets the shared call
 * instance, creates the renderer and reads the caller from the intent. It then either binds the
 * remote view directly when callType is 1, or accepts the call; each path first checks camera and
 * microphone permissions and then runs onCallConnected. After that it syncs the speaker and mic
 * labels, refreshes coins, loads profile and sweet data and allows the red-bag rain.
 * setLocalCamera opens the camera into the current user's tile and relabels the camera and gift
 * buttons according to whether the call is connected.
 */
package com.velrilix.xunban.chat.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Vibrator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.faceunity.OooO_2;
import com.faceunity.data.o00O0O0;
import com.velrilix.xunban.R;
import com.velrilix.xunban.base.UserManager;
import com.velrilix.xunban.chat.gift.GiftListener;
import com.velrilix.xunban.chat.gift.GiftPanel;
import com.velrilix.xunban.chat.view.VideoCallLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;

public class AcceptVideoCallActivity extends SingleVideoCallActivity {
    /**
     * Opens the local camera only when camera and record-audio permissions are both already
     * granted. Otherwise it asks for both under request code 10000 and does not open the camera
     * here.
     */
    private void requestCallPermissions() {
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean hasAudioPermission = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        if (hasCameraPermission && hasAudioPermission) {
            setLocalCamera(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 10000);
        }
    }
    @Override
    protected void initData() {

        scene = getIntent().getIntExtra("scene", 1);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        //获取 SDK 实例
        avCall = TRTCAVCallImpl.sharedInstance(this);
        trtcCloud = avCall.getTRTCCloud();
        // Set before createCustomRenderer, which takes it as its third argument.
        renderReady = true;
        faceUnity = OooO_2.OooOO0o();
        // Beauty parameters are built with 0, and the beauty control view receives their OooO00o
        // field.
        beautyParams = new o00O0O0(0);
        mBeautyControlView.OooO0Oo(beautyParams.OooO00o);
        avCall.createCustomRenderer(this, true, renderReady);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        timerHandler = new Handler();
        avCall.addListener(this);


/** 被叫端 */
        connected = true;
        opponent = (UserModel) getIntent().getSerializableExtra("userModel");

        // The third argument is 2 here, where the audio screen passes 3.
        giftPanel = new GiftPanel(this, opponent.userId, 2);
        giftPanel.attachTo(gift_parent, 2);
        giftPanel.setExpanded(false);
        giftPanel.setGiftListener(new GiftListener());

        // connected is already true here, so setLocalCamera calls from either branch show the
        // in-call labels. Both paths request permissions before onCallConnected(). Only a callType
        // other than 1 calls accept(), after which the caller's video event binds the remote view;
        // callType 1 binds it here.
        if (callType == 1) {
            checkPermissionThenCamera();
        } else {
            requestCallPermissions();
            avCall.accept();
            onCallConnected();
        }

        tv_heangfree.setSelected(handsFree);
        tv_heangfree.setText(handsFree ? "关闭免提" : "开启免提");
        tv_mic.setSelected(micMuted);
        tv_mic.setText(micMuted ? "开启麦克风" : "关闭麦克风");
        talkId = avCall.getRoomId();
        refreshCoin(true);
        vvTags = UserManager.get().getVvTag();
        initAfterCreate();
        loadUserDetail();
        loadSweetData();

        allowRedBagRain();
    }

    @Override
    protected void setLocalCamera(boolean isOpen) {
        if (isOpen) {
            //主动开启摄像头
            cameraOn = true;
            // The current user's id as a string is the tile key, and the same key is used for
            // findVideoLayout here and getVideoLayout in setupRemoteVideo.
            mLayoutVideo.setMySelfUserId(UserManager.get().getId() + "");
            VideoCallLayout layout = findVideoLayout(UserManager.get().getId() + "");
            if (layout == null) {
                return;
            }
            avCall.openCamera(true, layout.getVideoView());
        } else {
            //主动关闭摄像头
            cameraOn = false;
        }
        mTvCameraStatus.setSelected(cameraOn);
        // Connected gives the no-face icon with no gift text, and the status reads close or open
        // camera. Otherwise both labels follow cameraOn; for example, true shows "视频不露脸" under the
        // camera icon.
        if(connected){
            Drawable drawable=getResources().getDrawable(R.drawable.icon_video_no_face);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_gift.setCompoundDrawables(null,drawable,null,null);
            tv_gift.setText("");

            mTvCameraStatus.setText(cameraOn ? "关闭摄像头" : "打开摄像头");
        }else {
            Drawable drawable=getResources().getDrawable(R.drawable.ic_camera);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_gift.setCompoundDrawables(null,drawable,null,null);
            tv_gift.setText(cameraOn ? "视频不露脸" : "打开摄像头");

            mTvCameraStatus.setText(cameraOn ? "视频不露脸" : "打开摄像头");
        }


    }

    @Override
    protected void checkPermissionThenCamera() {
        // Checks permissions, then enters the connected state, then binds the remote tile, in that
        // order.
        requestCallPermissions();
        onCallConnected();
        setupRemoteVideo();
    }

    protected void setupRemoteVideo() {
        // Binds the opponent's video only when no tile exists for them yet, so a repeated call
        // does not start a second remote view on a new layout.
        if (mLayoutVideo.getVideoLayout(opponent.userId) == null) {
            VideoCallLayout layoutRecv = findVideoLayout(opponent.userId);
            if (layoutRecv != null) {
                // The remote tile is fixed in place, and the local tile below is fixed as well
                // when it exists.
                layoutRecv.setMoveable(false);
                avCall.startRemoteView(opponent.userId, layoutRecv.getVideoView());
            }
        }
        VideoCallLayout layoutSelf = mLayoutVideo.getVideoLayout(UserManager.get().getId() + "");
        if (layoutSelf != null) {
            layoutSelf.setMoveable(false);
        }
    }
}
