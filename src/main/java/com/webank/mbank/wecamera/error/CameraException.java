/*
 * An unchecked exception carrying a numeric code and one of three kinds. The private constructor
 * means instances come only from the three factories, each of which fixes the kind, and only
 * ofFatal keeps a cause.
 */
package com.webank.mbank.wecamera.error;

/**
 * A camera error with its code and kind: a wrong state, a fatal device failure, or a misused API.
 */
public class CameraException extends RuntimeException {
    /**
     * Kind values 1 to 3 returned by getKind; the code is a separate int that the caller chooses.
     */
    public static final int KIND_STATUS = 1;
    public static final int KIND_FATAL = 2;
    public static final int KIND_API = 3;

    private final int code;
    private final int kind;

    private CameraException(int kind, int code, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
        this.code = code;
    }

    public static CameraException ofStatus(int code, String message) {
        return new CameraException(KIND_STATUS, code, message, null);
    }

    public static CameraException ofFatal(int code, String message, Throwable cause) {
        return new CameraException(KIND_FATAL, code, message, cause);
    }

    public static CameraException ofApi(int code, String message) {
        return new CameraException(KIND_API, code, message, null);
    }

    public int getCode() {
        return code;
    }

    public int getKind() {
        return kind;
    }
}
