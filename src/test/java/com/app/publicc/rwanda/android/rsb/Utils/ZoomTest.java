/*
 * Renders Zoom into a bitmap with Robolectric's native graphics mode, so the drawing produces real
 * pixels, and measures the drawn span along the middle row. The view is laid out at 200 by 100.
 * The test then checks the span after D-pad up and down presses, and that Back is not consumed.
 */
package com.app.publicc.rwanda.android.rsb.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomTest {

    /** The first drawn pixel and the drawn width along the view's middle row. */
    private static int[] drawnRow(Zoom zoom) {
        // A pixel value of 0 is fully transparent, so any drawing counts. first is the leftmost
        // drawn column on row 50, and width is the number of drawn columns.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        zoom.draw(new Canvas(bitmap));
        int first = -1, width = 0;
        for (int x = 0; x < 200; x++) {
            if (bitmap.getPixel(x, 50) != 0) {
                first = first < 0 ? x : first;
                width++;
            }
        }
        return new int[]{first, width};
    }

    @Test
    public void drawsItsImageCentredAndDpadZoomsNeverBelowTen() {
        Zoom zoom = new Zoom(RuntimeEnvironment.getApplication());
        zoom.layout(0, 0, 200, 100);
        // Worked numbers: a start of 80 and a width of 40 centre the span on 80 + 40/2 = 100, half
        // of the 200-pixel width. One up press widens it to 60, starting at 70, and it stays
        // centred.
        assertArrayEquals(new int[]{80, 40}, drawnRow(zoom));

        zoom.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertArrayEquals(new int[]{70, 60}, drawnRow(zoom));

        for (int i = 0; i < 3; i++) {
            zoom.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        }
        // Three down presses from 60 end at 20 rather than falling to 0, so shrinking stops at
        // that width.
        assertArrayEquals(new int[]{90, 20}, drawnRow(zoom));

        // Back is left to the default handling, so it still navigates.
        assertFalse(zoom.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
