package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import lombok.Data;

/**
 * Stand-in for TUIKit's chat message model: keeps what its setters set.
 */
@Data
public class MessageInfo {
    private boolean self;
    private V2TIMMessage timMessage;
    private long msgTime;
    private int msgType;
    private String fromUser;
    private String extra;
}
