package com.webank.mbank.wecamera.config.OooOO0o;

import com.webank.mbank.wecamera.config.Selector;

/**
 * Selectors by candidate value, and the preview-format candidates by Camera1's names.
 */
public class Selectors {
    /**
     * The first candidate whose value the camera supports.
     */
    @SafeVarargs
    public static <T> Selector<T> firstSupported(Selector<T>... candidates) {
        return supported -> {
            for (Selector<T> candidate : candidates) {
                T value = candidate.select(supported);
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
    public static <T> Selector<T> value(T value) {
        return supported -> supported != null && supported.contains(value) ? value : null;
    }

    public static Selector<String> yuv420sp() {
        return value("yuv420sp");
    }

    public static Selector<String> yuv420p() {
        return value("yuv420p");
    }

    public static Selector<String> yuv422iYuyv() {
        return value("yuv422i-yuyv");
    }

    public static Selector<String> rgb565() {
        return value("rgb565");
    }
}
