package com.webank.mbank.wecamera.config.OooOO0o;

/**
 * Default selectors.
 */
public class OooOO0_2 {
    /**
     * Picks the first supported value.
     */
    public static <T> com.webank.mbank.wecamera.config.OooOO0_2<T> OooO00o() {
        return supported -> supported == null || supported.isEmpty() ? null : supported.get(0);
    }
}
