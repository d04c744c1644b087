/*
 * Holds one obstacle whose bitmap, chosen by whether GameView.blurred is set, is shrunk to a
 * seventh of its size and then scaled by the GameView screen ratios. GameView moves it through x,
 * y and speed and tests hits with getCollisionShape().
 */
package com.veltetix.runnin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

public class Stone {

    public int speed = 20;
    /**
     * y starts at -height, so a new stone sits just above the screen until GameView respawns it.
     */
    int x = 0, y, width, height, stonesCounter = 1;
    Bitmap stone1;

    Stone(Resources res) {

        if (GameView.blurred==0)
        stone1 = BitmapFactory.decodeResource(res, R.drawable.butoibun);
        else
            stone1 = BitmapFactory.decodeResource(res, R.drawable.butoibunblur);

        width = stone1.getWidth();
        height = stone1.getHeight();

        // For example, a 700 by 350 bitmap becomes 100 by 50, then is scaled by screenRatiox and
        // screenRatioy.
        width /= 7;
        height /= 7;

        width = (int) (width * GameView.screenRatiox);
        height = (int) (height * GameView.screenRatioy);

        stone1 = Bitmap.createScaledBitmap(stone1, width, height, false);

        y = -height;

    }

    Bitmap getStone() {


        if (stonesCounter == 1) {
            stonesCounter++;
            return stone1;
        }

        if (stonesCounter == 2) {
            stonesCounter++;
            return stone1;
        }

        if (stonesCounter == 3) {
            stonesCounter++;
            return stone1;
        }

        stonesCounter = 1;

        return stone1;
    }

    /**
     * The box matches the scaled bitmap's bounds at its current position; a new Rect is made on
     * each call.
     */
    Rect getCollisionShape() {
        return new Rect(x, y, x + width, y + height);
    }


}
