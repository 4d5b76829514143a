package com.velrilix.xunban.helper;

import lombok.Data;

/**
 * The JSON payload of a custom IM message.
 */
@Data
public class CustomMessage {
    private int version;
    private String type;
    private String fromUser;
    private String formUserName;
    private String oppositeId;
    private String content;
    private String subContent;
}
