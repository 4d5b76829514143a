package com.webank.mbank.wecamera.config.OooOO0o;

import com.webank.mbank.wecamera.config.OooOO0_2;

/**
 * Flash-mode candidates by Camera1's names.
 */
public class OooO0OO {
    public static OooOO0_2<String> OooO0OO() {
        return OooO0O0.value("off");
    }

    public static OooOO0_2<String> OooO00o() {
        return OooO0O0.value("auto");
    }

    public static OooOO0_2<String> OooO0o0() {
        return OooO0O0.value("torch");
    }
}
