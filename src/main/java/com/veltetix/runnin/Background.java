package com.veltetix.runnin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Background {

    int x = 0, y = 0;
    Bitmap background;

    Background(int screenX, int screenY, Resources res) {

        // GameView.blurred picks the artwork: 0 gives the normal image, any other value the
        // alternate one.
        if(GameView.blurred==0)
            background = BitmapFactory.decodeResource(res, R.drawable.poatebackgroudn18);
        else
            background = BitmapFactory.decodeResource(res, R.drawable.blurat);

        // Stretches to the exact screen size with no aspect-ratio preservation.
        background = Bitmap.createScaledBitmap(background, screenX, screenY, false);

    }
}
