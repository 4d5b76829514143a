package com.tencent.qcloud.tim.uikit.component.video.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for TUIKit's AudioUtil: the ringer mode (0 silent, 1 vibrate, 2 normal).
 */
public class AudioUtil {
    public static int getAudioType(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
    }
}
