package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for noober's BackgroundLibrary DrawableCreator (not served on Maven Central): builds a
 * rounded GradientDrawable.
 */
public class DrawableCreator {

    public static class Builder {
        private float cornersRadius;
        private int gradientAngle;
        private int[] colors;

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setGradientAngle(int gradientAngle) {
            this.gradientAngle = gradientAngle;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.colors = new int[]{startColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable.Orientation orientation;
            switch (((gradientAngle % 360) + 360) % 360) {
                case 90:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 180:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 270:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                // In this stub, angles other than 90, 180 and 270 (45 or 135, say) fall to
                // left-to-right, where the library also maps the diagonal multiples of 45 to
                // diagonal orientations.
                default:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            }
            GradientDrawable drawable = new GradientDrawable(orientation, colors);
            drawable.setCornerRadius(cornersRadius);
            return drawable;
        }
    }
}
