/*
 * Wraps Selectors.value for three of Camera1's flash-mode strings; each selector returns its mode
 * only when the supported list contains it, else null.
 */
package com.webank.mbank.wecamera.config.OooOO0o;

import com.webank.mbank.wecamera.config.Selector;

/**
 * Flash-mode candidates by Camera1's names.
 */
public class FlashModes {
    public static Selector<String> off() {
        return Selectors.value("off");
    }

    public static Selector<String> auto() {
        return Selectors.value("auto");
    }

    public static Selector<String> torch() {
        return Selectors.value("torch");
    }
}
