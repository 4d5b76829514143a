package com.webank.mbank.wecamera.config.feature;

/**
 * A preview size.
 */
public class OooO00o extends OooO0O0 {
    public OooO00o(int width, int height) {
        super(width, height);
    }
}
