package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent's IM message manager: creates and sends custom messages, and hands received
 * ones to the listeners.
 */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMMessage> sent = new ArrayList<>();

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(data);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends the message to the user; the stand-in keeps what was sent.
     */
    public void sendMessage(V2TIMMessage message, String receiver) {
        message.setUserID(receiver);
        sent.add(message);
    }

    public List<V2TIMMessage> getSentMessages() {
        return sent;
    }

    /**
     * A custom message from the sender arrives: each listener is told of it.
     */
    public void receive(String sender, byte[] data) {
        V2TIMMessage message = new V2TIMMessage(data);
        message.setUserID(sender);
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(message);
        }
    }
}
