/*
 * Shows a full-screen GameView sized to the display and passes the activity's pause and resume on
 * to the view's pause() and resume(). The view is built in onCreate, which the lifecycle always
 * runs before onPause and onResume.
 */
package com.veltetix.runnin;

import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: a full-screen GameView sized to the display.
 */
public class GameActivity extends AppCompatActivity {
    private GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so that the view can take the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Point point = new Point();
        // Fills point with the display width and height in pixels, which become the view's size:
        // 1920 by 1080 under the tests' landscape mdpi configuration.
        getWindowManager().getDefaultDisplay().getSize(point);
        gameView = new GameView(this, point.x, point.y);
        setContentView(gameView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        gameView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.resume();
    }
}
