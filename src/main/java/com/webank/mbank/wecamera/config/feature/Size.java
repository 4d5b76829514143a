/*
 * An immutable pixel size compared by width and height.
 */
package com.webank.mbank.wecamera.config.feature;

/**
 * A width × height size in pixels.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        // Width times 31 plus height: 640×480 hashes to 20320.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        // Prints as width, "x", height, e.g. "640x480".
        return width + "x" + height;
    }
}
