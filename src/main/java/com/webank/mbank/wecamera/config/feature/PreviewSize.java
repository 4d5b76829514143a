/*
 * Inherits Size's equality, so a PreviewSize equals a plain Size of the same width and height.
 */
package com.webank.mbank.wecamera.config.feature;

/**
 * A preview size.
 */
public class PreviewSize extends Size {
    public PreviewSize(int width, int height) {
        super(width, height);
    }
}
