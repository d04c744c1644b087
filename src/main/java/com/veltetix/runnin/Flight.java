/*
 * Holds the player sprite. It is scaled to a third of its source size times the screen ratios and
 * starts halfway down the screen, 64 scaled pixels from the left. getFlight toggles wingCounter
 * between 0 and 1 but always returns the same bitmap.
 */
package com.veltetix.runnin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

public class Flight {

    int x,y,width,height,wingCounter = 0;
    Bitmap flight1,dead;
    private GameView gameView;
    boolean isGoingUp=false;
    Flight(GameView gameView, int screenY, Resources res){

        this.gameView=gameView;

        flight1 = BitmapFactory.decodeResource(res,R.drawable.iepurebun);

        width = flight1.getWidth();
        height = flight1.getHeight();

        width /= 3;
        height /= 3;

        width *= (GameView.screenRatiox);
        height *= (GameView.screenRatioy);

        flight1 = Bitmap.createScaledBitmap(flight1, width, height, false);

        // The dead bitmap is not scaled, so it keeps its decoded size.
        dead = BitmapFactory.decodeResource(res, R.drawable.dead);
        y = screenY/2;
        x = (int) (64*GameView.screenRatiox);
    }
    Bitmap getFlight(){

        if(wingCounter==0) {
            wingCounter++;
            return flight1;
        }
        wingCounter--;
        return flight1;

    }
    /**
     * The hit box follows the current x and y and uses the scaled size, not the dead bitmap's
     * size.
     */
    Rect getCollisionShape () {
        return new Rect(x,y,x+width,y+height);
    }
    Bitmap getDead (){
        return dead;
    }
}
