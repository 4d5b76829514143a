package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions' Permission (not served on Maven Central): one permission's answer.
 */
public class Permission {
    /** The permission's name. */
    public final String name;
    /** Granted. */
    public final boolean granted;
    /** Denied, and the app may ask again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
