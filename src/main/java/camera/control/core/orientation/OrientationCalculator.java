package camera.control.core.orientation;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class OrientationCalculator {

    /**
     * The display orientation that shows the preview upright, from the screen rotation and the
     * camera's sensor orientation, both in degrees. A front camera is mirrored.
     */
    public static int calculate(CameraFacing facing, int screenOrientation, int cameraOrientation) {
        if (facing.isFront()) {
            return (360 - (cameraOrientation + screenOrientation) % 360) % 360;
        }
        return (cameraOrientation - screenOrientation + 360) % 360;
    }

    /**
     * The default display's rotation in degrees: 0, 90, 180 or 270.
     */
    public static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
