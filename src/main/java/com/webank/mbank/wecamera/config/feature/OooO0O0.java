package com.webank.mbank.wecamera.config.feature;

/**
 * A width × height size in pixels.
 */
public class OooO0O0 {
    public final int width;
    public final int height;

    public OooO0O0(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OooO0O0 && ((OooO0O0) o).width == width && ((OooO0O0) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
