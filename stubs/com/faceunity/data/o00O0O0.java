package com.faceunity.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for FaceUnity's beauty parameters: the levels of a preset, by name.
 */
public class o00O0O0 {
    public final Map<String, Float> OooO00o = new LinkedHashMap<>();

    public o00O0O0(int preset) {
        OooO00o.put("blur_level", preset == 0 ? 4.2f : 6f);
        OooO00o.put("color_level", preset == 0 ? 0.3f : 0.5f);
        OooO00o.put("red_level", preset == 0 ? 0.3f : 0.5f);
    }
}
