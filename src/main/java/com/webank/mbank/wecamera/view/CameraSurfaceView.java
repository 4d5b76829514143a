/*
 * A SurfaceView serving as a CameraView: bind keeps the controller, attach hands this view to the
 * device as its display and reports success, and setScaleType stores the scale type, which starts
 * as CROP_CENTER.
 */
package com.webank.mbank.wecamera.view;

import android.content.Context;
import android.view.SurfaceView;

import app.camera.CameraController;
import camera.control.core.device.CameraDevice;

import com.webank.mbank.wecamera.config.feature.ScaleType;

/**
 * The camera view on a SurfaceView, which is what Camera1Device accepts as its display.
 */
public class CameraSurfaceView extends SurfaceView implements CameraView {
    private CameraController controller;
    private ScaleType scaleType = ScaleType.CROP_CENTER;

    public CameraSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void bind(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public boolean attach(CameraDevice device) {
        device.setDisplay(this);
        // Returns true whatever the device does with the view.
        return true;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
