package com.tencent.trtc;

/**
 * Stand-in for Tencent's TRTC cloud (a real-time audio and video service and its devices): keeps
 * the local audio settings that the app sets.
 */
public class TRTCCloud {
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    private boolean localAudioMuted;
    private int audioRoute = TRTC_AUDIO_ROUTE_EARPIECE;

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public int getAudioRoute() {
        return audioRoute;
    }
}
