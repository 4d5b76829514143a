/*
 * Extends the voice call screen with video: it uses its own layout and adds a camera toggle,
 * beauty controls, the other user's details and a red-bag entry. Subclasses supply the local
 * camera, permission handling and remote video through the three abstract methods. They call
 * initAfterCreate to wire the screen and onCallConnected when the call connects, which starts the
 * minute charges. Every server lookup here sends callParams, so opponent must be set first. Coin
 * and sweet lookups share showAnswer, which acts only on code "200".
 */
package com.velrilix.xunban.chat.ui;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.faceunity.OooO_2;
import com.faceunity.data.o00O0O0;
import com.faceunity.ui.BeautyControlView;
import com.velrilix.xunban.R;
import com.velrilix.xunban.bean.mine.UserDetail;
import com.velrilix.xunban.chat.view.VideoCallLayout;
import com.velrilix.xunban.chat.view.VideoLayoutManager;
import com.velrilix.xunban.login.CommonResult;
import com.velrilix.xunban.net.ResponseObserver;
import com.velrilix.xunban.net.RetrofitHelper;
import com.velrilix.xunban.net.RxUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * A one-to-one video call screen: the voice call's screen with the videos, the camera, beauty and
 * the other user's details.
 */
public abstract class SingleVideoCallActivity extends SingleAudioCallActivity {
    /**
     * Flipped through setLocalCamera; the status label passes the opposite of this value.
     */
    protected boolean cameraOn;
    protected boolean renderReady;
    protected OooO_2 faceUnity;
    protected o00O0O0 beautyParams;

    protected VideoLayoutManager mLayoutVideo;
    protected TextView mTvCameraStatus;
    protected TextView tv_gift;
    protected BeautyControlView mBeautyControlView;
    protected TextView tv_user_detail;
    protected ImageView iv_red_bag;

    /**
     * The status label calls this with !cameraOn, so implementations must keep cameraOn current or
     * the toggle repeats the same state.
     */
    protected abstract void setLocalCamera(boolean isOpen);

    /**
     * onRequestPermissionsResult turns the camera on only for request code 10000, so a permission
     * request made here needs that code for the camera to follow.
     */
    protected abstract void checkPermissionThenCamera();

    /**
     * Called when the opponent's video becomes available.
     */
    protected abstract void setupRemoteVideo();

    @Override
    protected int onCreate() {
        return R.layout.activity_single_video_call;
    }

    @Override
    protected void initView() {
        // The parent finds the shared call views first, so this video layout must contain the same
        // view ids.
        super.initView();
        // Clears the voice call's background inside this layout.
        findViewById(R.id.layout_audio_call).setBackground(null);
        mLayoutVideo = findViewById(R.id.mLayoutVideo);
        mTvCameraStatus = findViewById(R.id.mTvCameraStatus);
        tv_gift = findViewById(R.id.tv_gift);
        mBeautyControlView = findViewById(R.id.mBeautyControlView);
        tv_user_detail = findViewById(R.id.tv_user_detail);
        iv_red_bag = findViewById(R.id.iv_red_bag);
    }

    /**
     * The user's video layout, added when the user has none.
     */
    protected VideoCallLayout findVideoLayout(String userId) {
        VideoCallLayout layout = mLayoutVideo.getVideoLayout(userId);
        // The first time a user's video arrives, no layout exists and one is allocated; later
        // calls return that same layout.
        return layout != null ? layout : mLayoutVideo.allocVideoLayout(userId);
    }

    /**
     * The call is on: each minute is charged from now.
     */
    protected void onCallConnected() {
        // The first charge comes 60 seconds after this call, not at connection.
        connected = true;
        chargeEachMinute();
    }

    protected void initAfterCreate() {
        // Stops ringing, wires the controls, starts the clock and shows the tags, in that order,
        // then adds the camera toggle.
        initViews();
        bindCallListeners();
        startCallFlow();
        handleVvTag(true);
        mTvCameraStatus.setOnClickListener(v -> setLocalCamera(!cameraOn));
    }

    /**
     * The other user's video arrived: it is bound to their layout.
     */
    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        // Acts only on the opponent's video becoming available; a false flag does nothing here.
        if (isVideoAvailable && opponent != null && opponent.userId.equals(userId)) {
            setupRemoteVideo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result, as with a cancelled request, then ANDs in each result,
        // so one denial is enough to leave the camera off.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == 10000 && granted) {
            setLocalCamera(true);
        }
    }

    /**
     * The signed-in user's coins, in the coin label, shown or hidden.
     */
    protected void refreshCoin(boolean show) {
        tv_coin.setVisibility(show ? View.VISIBLE : View.GONE);
        // Visibility changes at once; the coin text follows when the server answers.
        showAnswer(RetrofitHelper.getApiService().getUserCoin(callParams()), data -> showCoins(data.getCoin()));
    }

    /**
     * The other user's name, age and city.
     */
    protected void loadUserDetail() {
        RetrofitHelper.getApiService().getOtherDetailInfo(callParams())
                .compose(RxUtil.rxSchedulerHelper(this, false, ""))
                .subscribe(new ResponseObserver<UserDetail>() {
                    @Override
                    public void onSuccess(String msg, UserDetail detail) {
                        // Joins the three fields with spaces, with "岁" after the age.
                        tv_user_detail.setText(detail.getNickName() + " " + detail.getAge() + "岁 " + detail.getCity());
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.toastCenterMessage(error);
                    }
                });
    }

    /**
     * The sweet value between the two users.
     */
    protected void loadSweetData() {
        // showSweet fits as the consumer because it takes a SweetData.
        showAnswer(RetrofitHelper.getApiService().getSweet(callParams()), this::showSweet);
    }

    /**
     * Hands a successful answer's data to display.
     */
    private void showAnswer(Observable<CommonResult> call, Consumer<CommonResult.SweetData> display) {
        // Answers with a code other than "200" are dropped without a message; request errors show
        // a toast.
        call.compose(RxUtil.rxSchedulerHelper(this, false, ""))
                .subscribe(result -> {
                    if ("200".equals(result.getCode())) {
                        display.accept(result.getRes());
                    }
                }, error -> ToastUtil.toastCenterMessage(error.getMessage()));
    }

    /**
     * Shows the red-bag rain entry when the server allows it for this call.
     */
    protected void allowRedBagRain() {
        RetrofitHelper.getApiService().allowRedBagRain(callParams())
                .compose(RxUtil.rxSchedulerHelper(this, false, ""))
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onSuccess(String msg, Boolean allowed) {
                        // Boolean.TRUE.equals treats a null answer as not allowed.
                        iv_red_bag.setVisibility(Boolean.TRUE.equals(allowed) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String error) {
                        // A failed request hides the entry as well.
                        iv_red_bag.setVisibility(View.GONE);
                    }
                });
    }
}
