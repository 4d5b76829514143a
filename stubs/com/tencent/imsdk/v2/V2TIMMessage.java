package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent's IM message: a custom message holding the bytes it was created from.
 */
public class V2TIMMessage {
    private final V2TIMCustomElem customElem;

    V2TIMMessage(byte[] data) {
        customElem = new V2TIMCustomElem(data);
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
