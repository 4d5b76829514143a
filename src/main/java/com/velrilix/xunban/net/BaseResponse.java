package com.velrilix.xunban.net;

import lombok.Data;

/**
 * The server's answer: code "200" on success, the message, and the result.
 */
@Data
public class BaseResponse<T> {
    private String code;
    private String message;
    private T res;
}
