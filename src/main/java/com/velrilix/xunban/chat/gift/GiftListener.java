package com.velrilix.xunban.chat.gift;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Told of each gift sent from the gift panel: shows it, e.g. "[玫瑰]x1".
 */
public class GiftListener {
    public void onGiftSent(MessageInfo message) {
        ToastUtil.toastCenterMessage(message.getExtra());
    }
}
