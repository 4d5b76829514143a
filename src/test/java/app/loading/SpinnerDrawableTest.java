/*
 * Draws the spinner with native graphics into an 88 by 88 bitmap and samples one pixel per spoke.
 * It checks for twelve spokes whose alpha rises clockwise to full, with nothing at the centre. It
 * then feeds one animator value and checks that the rotation moves by one spoke.
 */
package app.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpinnerDrawableTest {

    @Test
    public void drawsTwelveSpokesAndTurnsInThirtyDegreeSteps() {
        SpinnerDrawable spinner = new SpinnerDrawable();
        spinner.setColor(Color.BLACK);
        spinner.setBounds(0, 0, 88, 88);
        Bitmap bitmap = Bitmap.createBitmap(88, 88, Bitmap.Config.ARGB_8888);
        spinner.draw(new Canvas(bitmap));
        // a spoke at each of the twelve clock positions, drawn clockwise from 30 degrees, each more
        // opaque than the one before and the last fully; nothing at the centre
        int previous = 0;
        for (int i = 1; i <= 12; i++) {
            double angle = Math.toRadians(30 * i);
            // Samples at radius 34 around the centre (44, 44). For example, i = 3 is 90 degrees,
            // which gives pixel (44, 78), straight below the centre because screen y grows
            // downward.
            int x = (int) Math.round(44 + 34 * Math.cos(angle));
            int y = (int) Math.round(44 + 34 * Math.sin(angle));
            int alpha = Color.alpha(bitmap.getPixel(x, y));
            assertTrue("spoke " + i, alpha > previous);
            previous = alpha;
        }
        assertEquals(255, previous);
        assertEquals(0, Color.alpha(bitmap.getPixel(44, 44)));

        spinner.start();
        assertTrue(spinner.isRunning());
        // The animator is pinned at 59, and the drawable turns that value into a rotation of 30
        // degrees.
        ValueAnimator animator = ValueAnimator.ofInt(59, 59);
        animator.setCurrentPlayTime(0);
        spinner.onAnimationUpdate(animator);
        assertEquals(30, spinner.rotation);
        spinner.stop();
        assertFalse(spinner.isRunning());
    }
}
