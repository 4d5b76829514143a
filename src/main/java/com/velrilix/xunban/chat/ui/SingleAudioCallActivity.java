/*
 * Base screen for a one-to-one voice call, built on the TRTC call model. BaseActivity sets this
 * layout and runs initView, which finds the views and reads callType; a subclass's initData then
 * sets up the call and calls the helpers here. Two self-rescheduling chains run on timerHandler:
 * startCallFlow's one-second call clock and chargeEachMinute's per-minute charge. onDestroy clears
 * both. timerHandler, trtcCloud, avCall, giftPanel and opponent are never assigned in this class,
 * so subclasses must set them before the methods that read them run. msgListener shows gifts from
 * the other user, and onDestroy unregisters it.
 */
package com.velrilix.xunban.chat.ui;

import android.media.Ringtone;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velrilix.xunban.R;
import com.velrilix.xunban.base.BaseActivity;
import com.velrilix.xunban.base.UserManager;
import com.velrilix.xunban.bean.home.Gift;
import com.velrilix.xunban.chat.gift.GiftPanel;
import com.velrilix.xunban.chat.message.MessageFactory;
import com.velrilix.xunban.helper.CustomMessage;
import com.velrilix.xunban.login.CommonResult;
import com.velrilix.xunban.net.RetrofitHelper;
import com.velrilix.xunban.net.RxUtil;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloud;

import java.util.HashMap;
import java.util.Map;

/**
 * A one-to-one voice call screen: the other user, the call's time, hands-free, microphone and
 * hang-up, gifts both ways, and the charge of each minute. Subclasses set the call up in initData.
 */
public abstract class SingleAudioCallActivity extends BaseActivity implements TRTCAVCallListener {
    protected int scene;
    protected int callType;
    protected TRTCAVCallImpl avCall;
    protected TRTCCloud trtcCloud;
    protected Vibrator vibrator;
    protected Ringtone ringtone;
    protected Handler timerHandler;
    protected boolean connected;
    protected UserModel opponent;
    protected GiftPanel giftPanel;
    protected boolean handsFree;
    protected boolean micMuted;
    protected int talkId;
    /**
     * Text for handleVvTag; a null or empty value hides the label.
     */
    protected String vvTags;
    /**
     * Seconds shown on the call clock. Only startCallFlow's task advances it, and subclasses
     * cannot reset it.
     */
    private int callSeconds;

    protected TextView tv_name;
    protected ImageView iv_avater;
    protected ImageView iv_cover;
    protected TextView tv_heangfree;
    protected TextView tv_mic;
    protected FrameLayout gift_parent;
    protected TextView tv_hangup;
    protected TextView tv_call_time;
    protected TextView tv_vv_tag;
    protected TextView tv_coin;
    protected TextView tv_sweet;
    protected TextView tv_gift_msg;

    /**
     * Shows a gift from the other user as "[name]xN".
     */
    protected final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            CustomMessage message = MessageFactory.parseCustomMessage(msg.getCustomElem().getData());
            // Only custom messages of type "999" from the current opponent count as gifts.
            // Anything else, or anything that arrives before opponent is set, is ignored.
            if (message != null && "999".equals(message.getType()) && opponent != null && opponent.userId.equals(message.getFromUser())) {
                // The sub-content is gift JSON; a Gift named 玫瑰 with giftNum 3 shows as "[玫瑰]x3".
                Gift gift = JSON.parseObject(message.getSubContent(), Gift.class);
                tv_gift_msg.setText("[" + gift.getGiftName() + "]x" + gift.getGiftNum());
            }
        }
    };

    @Override
    protected int onCreate() {
        return R.layout.activity_single_audio_call;
    }

    @Override
    protected void initView() {
        tv_name = findViewById(R.id.tv_name);
        iv_avater = findViewById(R.id.iv_avater);
        iv_cover = findViewById(R.id.iv_cover);
        tv_heangfree = findViewById(R.id.tv_heangfree);
        tv_mic = findViewById(R.id.tv_mic);
        gift_parent = findViewById(R.id.gift_parent);
        tv_hangup = findViewById(R.id.tv_hangup);
        tv_call_time = findViewById(R.id.tv_call_time);
        tv_vv_tag = findViewById(R.id.tv_vv_tag);
        tv_coin = findViewById(R.id.tv_coin);
        tv_sweet = findViewById(R.id.tv_sweet);
        tv_gift_msg = findViewById(R.id.tv_gift_msg);
        // Read from the starting intent (0 if absent) and sent with every server call through
        // callParams.
        callType = getIntent().getIntExtra("callType", 0);
    }

    /**
     * The call is on: the ringing stops and the call controls show.
     */
    protected void initViews() {
        // Both are null-checked because a subclass may never have started them.
        if (ringtone != null) {
            ringtone.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        findViewById(R.id.layout_call_controls).setVisibility(View.VISIBLE);
        // Shows 0 on the clock label without resetting callSeconds, so a later call of this method
        // shows 0 only until the next tick.
        tv_call_time.setText(DateTimeUtil.formatSecondsTo00(0));
    }

    protected void bindCallListeners() {
        // Switches audio between speaker and earpiece; the selected state and label then follow
        // handsFree.
        tv_heangfree.setOnClickListener(v -> {
            handsFree = !handsFree;
            trtcCloud.setAudioRoute(handsFree ? TRTCCloud.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloud.TRTC_AUDIO_ROUTE_EARPIECE);
            tv_heangfree.setSelected(handsFree);
            tv_heangfree.setText(handsFree ? "关闭免提" : "开启免提");
        });
        tv_mic.setOnClickListener(v -> {
            // A true micMuted mutes local audio; the selected state and label follow it.
            micMuted = !micMuted;
            trtcCloud.muteLocalAudio(micMuted);
            tv_mic.setSelected(micMuted);
            tv_mic.setText(micMuted ? "开启麦克风" : "关闭麦克风");
        });
        tv_hangup.setOnClickListener(v -> hangup());
        // Needs giftPanel to be set; the button toggles the panel's visibility.
        findViewById(R.id.tv_gift_button).setOnClickListener(v -> giftPanel.setExpanded(!giftPanel.isExpanded()));
    }

    /**
     * Counts the call's time on the call-time label, once a second.
     */
    protected void startCallFlow() {
        // Call this once per call, since each call starts another chain. Each tick increments
        // callSeconds before showing it, so the first tick, after one second, shows 1.
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_call_time.setText(DateTimeUtil.formatSecondsTo00(++callSeconds));
                timerHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * Charges each minute of the call as it completes. A refused charge ends the call with the
     * server's message.
     */
    protected void chargeEachMinute() {
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Runnable nextMinute = this;
                // The next minute is scheduled only after the server accepts this one, so a slow
                // answer pushes later charges back. On a request error only a toast shows and no
                // next minute is scheduled, so charging stops while the call continues.
                RetrofitHelper.getApiService().chargeByMinute(callParams())
                        .compose(RxUtil.rxSchedulerHelper(SingleAudioCallActivity.this, false, ""))
                        .subscribe(result -> {
                            // Code "200" means the charge was taken: coins and sweet value are
                            // updated. Any other code toasts the server's message and hangs up.
                            if ("200".equals(result.getCode())) {
                                showCoins(result.getRes().getUserCoin());
                                showSweet(result.getRes());
                                timerHandler.postDelayed(nextMinute, 60_000);
                            } else {
                                ToastUtil.toastCenterMessage(result.getMessage());
                                hangup();
                            }
                        }, error -> ToastUtil.toastCenterMessage(error.getMessage()));
            }
        }, 60_000);
    }

    /**
     * The signed-in user and the other user of the call, as the server's calls take them.
     */
    protected Map<String, Object> callParams() {
        // opponent must be set before any server call, because its userId is read here.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.get().getId());
        params.put("oppositeId", opponent.userId);
        params.put("callType", callType);
        return params;
    }

    protected void showCoins(float coins) {
        // The float prints with a decimal part, so 12 shows as "金币：12.0" and 12.5 as "金币：12.5".
        tv_coin.setText("金币：" + coins);
    }

    protected void showSweet(CommonResult.SweetData data) {
        // A sweet value of 36 shows as "36℃".
        tv_sweet.setText(data.getSweetValue() + "℃");
    }

    /**
     * Shows the signed-in user's vv tags, or hides their label.
     */
    protected void handleVvTag(boolean show) {
        // Hidden when show is false or there are no tags, and the text is cleared whenever the
        // label is hidden.
        boolean visible = show && !TextUtils.isEmpty(vvTags);
        tv_vv_tag.setVisibility(visible ? View.VISIBLE : View.GONE);
        tv_vv_tag.setText(visible ? vvTags : "");
    }

    /**
     * Shows the blurred cover behind the caller.
     */
    protected void initCover() {
        iv_cover.setVisibility(View.VISIBLE);
    }

    protected void hangup() {
        // Hangs up through the call model first; onCallEnd below only closes the screen when the
        // call model reports the end.
        avCall.hangup();
        finish();
    }

    @Override
    public void onCallEnd() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing all of the handler's callbacks stops both the clock chain and the charge chain;
        // without this they would keep firing after the screen is gone.
        super.onDestroy();
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        // Unregisters the gift listener so the IM manager stops calling into this destroyed
        // screen.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }
}
