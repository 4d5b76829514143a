package com.tencent.liteav.model;

import android.content.Context;
import android.view.View;

import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent's TRTC call module (a call service and devices that can't be had here): one
 * call at a time. The host's part sets up an incoming call with receiveCall; accept puts it on and
 * tells the listeners that the caller's video is available, hangup ends it and tells the listeners. The camera and the remote views are only recorded.
 */
public class TRTCAVCallImpl {
    private static TRTCAVCallImpl instance;
    private final List<TRTCAVCallListener> listeners = new CopyOnWriteArrayList<>();
    private final TRTCCloud trtcCloud = new TRTCCloud();
    private String caller;
    private int roomId;
    private boolean calling;
    private View localView;
    private final List<String> remoteViews = new ArrayList<>();

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl();
        }
        return instance;
    }

    /**
     * An incoming call from the caller, in a new room.
     */
    public void receiveCall(String callerId) {
        caller = callerId;
        roomId++;
    }

    public void accept() {
        calling = caller != null;
        if (calling) {
            for (TRTCAVCallListener listener : listeners) {
                listener.onUserVideoAvailable(caller, true);
            }
        }
    }

    public void hangup() {
        boolean wasOn = caller != null;
        caller = null;
        calling = false;
        localView = null;
        remoteViews.clear();
        if (wasOn) {
            for (TRTCAVCallListener listener : listeners) {
                listener.onCallEnd();
            }
        }
        listeners.clear();
    }

    public boolean isCalling() {
        return calling;
    }

    public int getRoomId() {
        return roomId;
    }

    public void addListener(TRTCAVCallListener listener) {
        listeners.add(listener);
    }

    public TRTCCloud getTRTCCloud() {
        return trtcCloud;
    }

    public void createCustomRenderer(Context context, boolean frontCamera, boolean renderReady) {
    }

    public void openCamera(boolean frontCamera, View view) {
        localView = view;
    }

    public void startRemoteView(String userId, View view) {
        remoteViews.add(userId);
    }

    public View getLocalView() {
        return localView;
    }

    public List<String> getRemoteViews() {
        return remoteViews;
    }
}
