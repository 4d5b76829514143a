package com.faceunity;

/**
 * Stand-in for FaceUnity's beauty renderer (a native renderer that can't run here): one shared
 * renderer that draws nothing.
 */
public class OooO_2 {
    private static final OooO_2 INSTANCE = new OooO_2();

    public static OooO_2 OooOO0o() {
        return INSTANCE;
    }
}
