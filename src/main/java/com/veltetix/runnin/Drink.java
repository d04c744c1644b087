/*
 * Holds a drink sprite and its hit box. The constructor picks a bitmap by GameView.blurred, scales
 * it and places it just above the screen.
 */
package com.veltetix.runnin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

public class Drink {

    public int speed = 20;
    int x=0;
    int width , height , y;
    int drinksCounter = 1;
    Bitmap drink;

    Drink(Resources res) {

        if(GameView.blurred==0)
            drink = BitmapFactory.decodeResource(res, R.drawable.rumbottlebun);
        else
            drink = BitmapFactory.decodeResource(res, R.drawable.blursticla);


        width = drink.getWidth();
        height = drink.getHeight();

        // The size is a sixth of the source image times the screen ratios, stored back as int. For
        // example, 600x300 with ratios 1.5 gives 100x50, then 150x75.
        width /= 6;
        height /= 6;

        width *= (GameView.screenRatiox);
        height *= (GameView.screenRatioy);

        drink = Bitmap.createScaledBitmap(drink, width, height, false);

        // With y at -height the whole sprite starts above the top edge, its bottom at 0.
        y = -height;


    }
    Bitmap getDrink(){
        if (drinksCounter == 1) {
            drinksCounter++;
            return drink;
        }

        if (drinksCounter == 2) {
            drinksCounter++;
            return drink;
        }

        if (drinksCounter == 3) {
            drinksCounter++;
            return drink;
        }

        // The counter cycles 1, 2, 3, 4 and then back to 1, but every branch returns the same
        // bitmap.
        drinksCounter = 1;

        return drink;
    }
    Rect getCollisionShape () {
        return new Rect(x, y, x + width, y + height);
    }
}
