package com.webank.mbank.wecamera.config.OooOO0o;

import com.webank.mbank.wecamera.config.OooOO0_2;

/**
 * Selectors by candidate value, and the preview-format candidates by Camera1's names.
 */
public class OooO0O0 {
    /**
     * The first candidate whose value the camera supports.
     */
    @SafeVarargs
    public static <T> OooOO0_2<T> OooO0O0(OooOO0_2<T>... candidates) {
        return supported -> {
            for (OooOO0_2<T> candidate : candidates) {
                T value = candidate.OooO00o(supported);
                if (value != null) {
                    return value;
                }
            }
            return null;
        };
    }

    /**
     * A candidate that is chosen when the camera supports it.
     */
    public static <T> OooOO0_2<T> value(T value) {
        return supported -> supported != null && supported.contains(value) ? value : null;
    }

    public static OooOO0_2<String> OooO0o0() {
        return value("yuv420sp");
    }

    public static OooOO0_2<String> OooO00o() {
        return value("yuv420p");
    }

    public static OooOO0_2<String> OooO0o() {
        return value("yuv422i-yuyv");
    }

    public static OooOO0_2<String> OooO0Oo() {
        return value("rgb565");
    }
}
