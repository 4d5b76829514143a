package com.webank.mbank.wecamera.config;

/**
 * A request to update the camera's parameters with the given config builder.
 */
public class OooOO0O_2 {
    private final OooO0O0 configBuilder;

    public OooOO0O_2(OooO0O0 configBuilder) {
        this.configBuilder = configBuilder;
    }

    public OooO0O0 OooO00o() {
        return configBuilder;
    }
}
