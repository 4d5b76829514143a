package com.webank.mbank.wecamera.config;

import java.util.List;

/**
 * Selector: picks one value from those the camera supports, or null for none.
 */
public interface Selector<T> {
    T select(List<T> supported);
}
