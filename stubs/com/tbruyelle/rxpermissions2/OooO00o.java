package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions' Permission (not served on Maven Central): one permission's answer.
 */
public class OooO00o {
    /** The permission's name. */
    public final String OooO00o;
    /** Granted. */
    public final boolean OooO0O0;
    /** Denied, and the app may ask again. */
    public final boolean OooO0OO;

    public OooO00o(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        OooO00o = name;
        OooO0O0 = granted;
        OooO0OO = shouldShowRequestPermissionRationale;
    }
}
