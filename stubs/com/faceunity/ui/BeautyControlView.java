package com.faceunity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Map;

/**
 * Stand-in for FaceUnity's beauty control panel: shows the beauty levels it is given.
 */
public class BeautyControlView extends TextView {
    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void OooO0Oo(Map<String, Float> params) {
        setText(params.toString());
    }
}
