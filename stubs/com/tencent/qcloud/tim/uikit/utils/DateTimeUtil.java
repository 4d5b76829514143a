package com.tencent.qcloud.tim.uikit.utils;

/**
 * Stand-in for TUIKit's DateTimeUtil: a duration as "mm:ss", or "HH:mm:ss" from an hour on.
 */
public class DateTimeUtil {
    public static String formatSecondsTo00(int seconds) {
        int hours = seconds / 3600;
        String minutesAndSeconds = String.format("%02d:%02d", seconds / 60 % 60, seconds % 60);
        return hours > 0 ? String.format("%02d:", hours) + minutesAndSeconds : minutesAndSeconds;
    }
}
