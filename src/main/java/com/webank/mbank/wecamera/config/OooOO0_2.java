package com.webank.mbank.wecamera.config;

import java.util.List;

/**
 * Selector: picks one value from those the camera supports, or null for none.
 */
public interface OooOO0_2<T> {
    T OooO00o(List<T> supported);
}
