package com.webank.mbank.wecamera.config;

import java.util.Objects;

/**
 * One camera parameter, applied with Camera.Parameters.set(key, value).
 */
public class OooO0o {
    public final String key;
    public final String value;

    public OooO0o(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OooO0o && Objects.equals(((OooO0o) o).key, key) && Objects.equals(((OooO0o) o).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
