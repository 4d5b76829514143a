package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent's IM message: a custom message holding the bytes it was created from.
 */
public class V2TIMMessage {
    private final V2TIMCustomElem customElem;
    private String userID;

    V2TIMMessage(byte[] data) {
        customElem = new V2TIMCustomElem(data);
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /**
     * The other user of the chat: the receiver of a sent message, the sender of a received one.
     */
    public String getUserID() {
        return userID;
    }

    void setUserID(String userID) {
        this.userID = userID;
    }
}
