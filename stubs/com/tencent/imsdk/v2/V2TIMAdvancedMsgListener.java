package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent's IM message listener: told of each received message.
 */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
