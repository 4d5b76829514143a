package com.webank.mbank.wecamera.config.OooOO0o;

import com.webank.mbank.wecamera.config.Selector;

/**
 * Default selectors.
 */
public class DefaultSelectors {
    /**
     * Picks the first supported value.
     */
    public static <T> Selector<T> first() {
        return supported -> supported == null || supported.isEmpty() ? null : supported.get(0);
    }
}
