package com.webank.mbank.wecamera.config;

/**
 * A request to update the camera's parameters with the given config builder.
 */
public class UpdateRequest {
    private final ConfigBuilder configBuilder;

    public UpdateRequest(ConfigBuilder configBuilder) {
        this.configBuilder = configBuilder;
    }

    public ConfigBuilder getConfigBuilder() {
        return configBuilder;
    }
}
