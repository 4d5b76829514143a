package camera.control.core.geometry;

import android.graphics.Matrix;

/**
 * Builds an android Matrix: mirror, rotate, scale by size/2000, center. Example, width 1000,
 * height 2000, no mirror, rotation 0: (1000,0) maps to (1000,1000).
 */
public class MatrixFactory {
    public static Matrix createFocusMatrix(int width, int height, boolean mirror, int displayOrientation) {
        Matrix matrix = new Matrix();
        float cx = width / 2.0f;
        float cy = height / 2.0f;
        matrix.postScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(width / 2000f, height / 2000f);
        matrix.postTranslate(cx, cy);
        return matrix;
    }
}
