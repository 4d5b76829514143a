/*
 * Sets up the answering side of a one-to-one audio call. initData registers the message listener,
 * gets the shared call instance with its vibrator, ringtone and timer handler, and reads the
 * caller from the intent. It then accepts the call unless callType is 1, starts per-minute
 * charging and fills in the caller header. After that it syncs the hands-free and mic labels with
 * their current flags and hands on to initViews, bindCallListeners and startCallFlow.
 * loadCallerInfo shows the caller's name and avatar over a blurred cover image.
 */
package com.velrilix.xunban.chat.ui;

import image.loader.core.util.ImageLoader;

import android.content.Context;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Vibrator;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velrilix.xunban.R;
import com.velrilix.xunban.base.UserManager;
import com.velrilix.xunban.chat.gift.GiftListener;
import com.velrilix.xunban.chat.gift.GiftPanel;
import com.velrilix.xunban.net.API;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;

public class AcceptAudioCallActivity extends SingleAudioCallActivity {
    @Override
    protected void initData() {

        // Defaults to 1 when the intent carries no scene extra.
        scene = getIntent().getIntExtra("scene", 1);

        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        //获取 SDK 实例
        avCall = TRTCAVCallImpl.sharedInstance(this);
        trtcCloud = avCall.getTRTCCloud();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        timerHandler = new Handler();
        // Registered before accept() below, so call events raised after accepting reach this
        // activity.
        avCall.addListener(this);


/** 被叫端 */
        connected = true;
        // Must hold a UserModel, because opponent.userId, userName and userAvatar are read below
        // with no null check.
        opponent = (UserModel) getIntent().getSerializableExtra("userModel");

        giftPanel = new GiftPanel(this, opponent.userId, 3);
        giftPanel.attachTo(gift_parent, 2);
        giftPanel.setExpanded(false);
        giftPanel.setGiftListener(new GiftListener());

        // Both branches start charging and load the caller; only a callType other than 1 calls
        // accept() first.
        if (callType == 1) {
            chargeEachMinute();
            loadCallerInfo();
        } else {
            avCall.accept();
            chargeEachMinute();
            loadCallerInfo();
        }

        tv_heangfree.setSelected(handsFree);
        tv_heangfree.setText(handsFree ? "关闭免提" : "开启免提");
        tv_mic.setSelected(micMuted);
        tv_mic.setText(micMuted ? "开启麦克风" : "关闭麦克风");
        talkId = avCall.getRoomId();
        vvTags = UserManager.get().getVvTag();
        handleVvTag(true);
        initViews();
        bindCallListeners();
        startCallFlow();
    }

    protected void loadCallerInfo() {
        tv_name.setText(opponent.userName);
        ImageLoader.loadAvatar(iv_avater, opponent.userAvatar);
        // Blurs with radius 10 and sampling 3, then center-crops to fit the cover view.
        MultiTransformation coverTransformation = new MultiTransformation(new jp.wasabeef.glide.transformations.BlurTransformation(10, 3), new CenterCrop());
        RequestOptions options = RequestOptions.bitmapTransform(coverTransformation);
        // An empty avatar, or one containing either default-avatar marker, falls back to a bundled
        // drawable chosen by the current user's sex: 0 gives the boy image and any other value the
        // girl image.
        if (StringUtils.isEmpty(opponent.userAvatar) || opponent.userAvatar.contains(API.GrilAvater) || opponent.userAvatar.contains(API.BoyAvater)) {
            Glide.with(this).load(UserManager.get().getSex() == 0 ? R.drawable.icon_default_avatar_boy :
                    R.drawable.icon_default_avatar_girl).apply(options).into(iv_cover);
        } else {
            Glide.with(this).load(opponent.userAvatar).apply(options).into(iv_cover);
        }
        initCover();
    }

}
