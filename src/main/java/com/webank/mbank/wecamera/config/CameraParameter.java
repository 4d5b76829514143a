/*
 * Holds one key and value pair; equality and hash cover both fields through Objects, so null
 * fields are handled and equal pairs match in hash-based sets and maps.
 */
package com.webank.mbank.wecamera.config;

import java.util.Objects;

/**
 * One camera parameter, applied with Camera.Parameters.set(key, value).
 */
public class CameraParameter {
    public final String key;
    public final String value;

    public CameraParameter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraParameter && Objects.equals(((CameraParameter) o).key, key) && Objects.equals(((CameraParameter) o).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
