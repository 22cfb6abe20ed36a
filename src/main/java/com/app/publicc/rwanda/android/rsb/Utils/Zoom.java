/*
 * Draws a placeholder drawable centered in a focusable view and resizes it with the up and down
 * D-pad keys. zoomControler, the half-size starting at 20, is changed by the key handler and read
 * by onDraw, and invalidate() requests the redraw.
 */
package com.app.publicc.rwanda.android.rsb.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.app.publicc.rwanda.android.rsb.R;

public class Zoom extends View {
    ImageButton img;
    ImageButton img1;

    private Drawable image;
    private int zoomControler=20;
    public Zoom(Context context) {
        super(context);

        image = context.getResources().getDrawable(R.drawable.placeholder);
        setFocusable(true);
    }



    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // For a 200 by 100 view with zoomControler 20, bounds are (80,30) to (120,70), a 40-pixel
        // square.
        image.setBounds(getWidth()/2 - zoomControler, getHeight() /2- zoomControler, getWidth() /2+ zoomControler, getHeight() /2+ zoomControler);
        image.draw(canvas);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        if(keyCode == KeyEvent.KEYCODE_DPAD_UP)
        {

zoomControler+=10;
        }
        if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
        {

            zoomControler-=10;
        }


        // Keeps the half-size at least 10 so repeated DOWN presses never collapse the bounds.
        if(zoomControler <10){
            zoomControler =10;
        }
        invalidate();
        // Only the zoom keys are consumed; back and every other key go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || super.onKeyDown(keyCode, event);

    }
}
