/*
 * Plays one full game and prints what it did, and saves a screenshot along the way.
 */
package com.veltetix.runnin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.veltetix.runnin.display.ShadowDrawingSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, on a 1920x1080 landscape screen: holds a touch for a
 * moment, lets the game run until it ends and tells what happened. Run with mvn test -Dtest=StartGame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

    @Test
    public void start() throws Exception {
        // setup() runs the whole lifecycle, so the game loop is already running when the touches
        // arrive.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameView view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowDrawingSurfaceView.Holder holder = (ShadowDrawingSurfaceView.Holder) view.getHolder();

        long down = SystemClock.uptimeMillis();
        // A press at (200, 500) is held for 400 ms and then released, with both events sharing the
        // same down time.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 500, 0));
        Thread.sleep(400);
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 200, 500, 0));
        Thread.sleep(600);
        // Saves the last frame posted 600 ms after the release as a full-quality PNG under target.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            holder.getLastFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        int finalScore = 0;
        long end = System.currentTimeMillis() + 180_000;
        // The game is over once the activity is finishing and the score has been reset to 0; the
        // loop also stops after 180,000 ms, three minutes. finalScore keeps the highest score
        // seen, because the live value is 0 by the end.
        while (!(activity.isFinishing() && GameView.score == 0) && System.currentTimeMillis() < end) {
            finalScore = Math.max(finalScore, GameView.score);
            Thread.sleep(50);
        }
        System.out.println("frames drawn: " + holder.getFrames());
        System.out.println("final score: " + finalScore);
        System.out.println("saved high score: "
                + activity.getSharedPreferences("game", Context.MODE_PRIVATE).getInt("highscore", 0));
        System.out.println("attempts left: " + GameView.attemps);
        // The next screen is GameOver or AdActivity, depending on how many attempts were left.
        System.out.println("next screen: " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
    }
}
