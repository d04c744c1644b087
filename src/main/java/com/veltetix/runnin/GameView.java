/*
 * Runs a side-scrolling game on a SurfaceView. resume() starts a thread whose loop adds one to
 * score, moves everything in update(), paints in draw() and then sleeps about 17 ms. Two
 * background copies scroll left in turn, stones end the game on contact, and drinks add points.
 * The static fields (score, attemps, drinkPicked, blurred and the screen ratios) outlast the view
 * and are read by Stone and by the next game. When the game ends, draw() stops the loop, saves the
 * high score and, after two seconds, opens the next activity.
 */
package com.veltetix.runnin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.util.Random;

public class GameView extends SurfaceView implements Runnable {


    private Thread thread;
    /**
     * isPlaying keeps the game loop running; isGameOver is set by a stone collision in update()
     * and acted on in draw().
     */
    private boolean isPlaying, isGameOver = false;
    private int screenX, screenY;
    /**
     * Static, so the count carries into the next GameView, whose constructor reads it to choose
     * how many stones and drinks to build; it goes back to 0 only when a game ends.
     */
    public static int score = 0;
    /**
     * Scale factors relative to a 1920x1080 layout; for example, a 960-pixel-wide screen gives
     * screenRatiox 2.
     */
    public static float screenRatiox, screenRatioy;
    private Background background1, background2;
    private Paint paint;
    /**
     * Number of finished games still allowed to lead to the GameOver screen; once it is 0, a
     * finished game opens AdActivity instead.
     */
    public static int attemps = 5;
    public static int drinkPicked=0;
    /**
     * Set to 1 if a drink was picked in the game that just ended, otherwise 0; Stone loads its
     * blurred bitmap when this is not 0.
     */
    public static int blurred;

    private Stone[] stones;
    private Drink[] drinks;
    private SharedPreferences prefs;
    private Random random;
    private Flight flight;
    private GameActivity activity;


    public GameView(GameActivity activity, int screenX, int screenY) {
        super(activity);

        this.activity = activity;

        prefs = activity.getSharedPreferences("game", Context.MODE_PRIVATE);

        this.screenX = screenX;
        this.screenY = screenY;
        // Set before the Flight, Stone and Drink objects below are built, because Stone reads
        // these statics in its constructor.
        screenRatiox = 1920f / screenX;
        screenRatioy = 1080f / screenY;

        background1 = new Background(screenX, screenY, getResources());
        background2 = new Background(screenX, screenY, getResources());

        flight = new Flight(this, screenY, getResources());


        // The second copy starts at the right edge of the screen, so it follows the first as both
        // scroll left.
        background2.x = screenX;


        paint = new Paint();
        paint.setTextSize(128);
        paint.setColor(Color.WHITE);
        // more obstacles and drinks as the score grows
        if(score<=1000) {
            stones = new Stone[4];
            drinks = new Drink[3];
            for (int i = 0; i < 4; i++) {

                stones[i] = new Stone(getResources());
            }
            for (int i = 0; i < 3; i++) {

                drinks[i] = new Drink(getResources());

            }
        }
        // The score bands do not overlap, so exactly one of these blocks builds the arrays.
        if(score>1000&& score<=1800) {
            stones = new Stone[4];
            drinks = new Drink[4];
            for (int i = 0; i < 4; i++) {

                stones[i] = new Stone(getResources());
            }
            for (int i = 0; i < 4; i++) {

                drinks[i] = new Drink(getResources());

            }
        }
        if(score>1800 && score<=2800) {
            stones = new Stone[5];
            drinks = new Drink[4];
            for (int i = 0; i < 5; i++) {

                stones[i] = new Stone(getResources());
            }
            for (int i = 0; i < 4; i++) {

                drinks[i] = new Drink(getResources());

            }
        }
            if(score>2800 ) {
                stones = new Stone[7];
                drinks = new Drink[5];
                for (int i = 0; i < 7; i++) {

                    stones[i] = new Stone(getResources());
                }
                for (int i = 0; i < 5; i++) {

                    drinks[i] = new Drink(getResources());

                }

        }

        random = new Random();
    }

    @Override
    public void run() {

        while (isPlaying) {

            // The score also counts frames, so it grows by one per loop pass, plus five for each
            // drink caught.
            score++;

            update();
            draw();

            sleep();

        }

    }

    public void update() {



        // Both copies move by the same amount each frame (10 pixels scaled by screenRatiox), so
        // the gap between them stays fixed.
        background1.x -= 10 * screenRatiox;
        background2.x -= 10 * screenRatiox;

        // Once a background's right edge passes x = 0 it jumps to the other copy's right edge.
        if (background1.x + background1.background.getWidth() < 0) {
            background1.x = background2.x + background2.background.getWidth();
        }

        if (background2.x + background2.background.getWidth() < 0) {
            background2.x = background1.x + background1.background.getWidth();
        }

        // While the screen is held, the flight rises 22 scaled pixels a frame, otherwise it falls
        // by the same amount; the two checks below keep it inside the screen.
        if (flight.isGoingUp)
            flight.y -= 22 * screenRatioy;
        else
            flight.y += 22 * screenRatioy;

        if (flight.y < 0)
            flight.y = 0;

        if (flight.y > screenY - flight.height)
            flight.y = screenY - flight.height;

        for (Stone stone : stones) {

            stone.x -= stone.speed;

            // Once a stone is fully past the left edge, it is respawned at the right edge with a
            // new random speed and height.
            if (stone.x + stone.width < 0) {

                // For example, screenRatiox 1 gives a bound of 18, so the base speed is 0 to 17
                // before the score factor and the floor below.
                int bound = (int) (18 * screenRatiox);
                stone.speed = random.nextInt(bound);

                if (stone.speed == 0) {
                    stone.speed = random.nextInt(bound);
                    if (stone.speed > screenX * 3 / 4) {
                        stone.speed = random.nextInt(bound);
                    }
                }

                // speed is an int, so multiplying by 1.5 truncates: a base of 7 gives 10.5, stored
                // as 10.
                if (score <= 1000)
                    stone.speed *= 1;
                else if (score > 1000 && score <= 2500)
                    stone.speed *= 1.5;
                else

                    stone.speed *= 2;

                // This floor makes a zero or small roll still move the stone at least 10 scaled
                // pixels a frame.
                if (stone.speed < 10 * screenRatiox)
                    stone.speed = (int) (10 * screenRatiox);

                stone.x = screenX;
                // y is drawn from 0 to screenY - height - 1, so the whole stone fits vertically.
                stone.y = random.nextInt(screenY - stone.height);


            }

            // A hit sets isGameOver and returns at once, so the remaining stones and all drinks
            // are skipped this frame; draw() then ends the game.
            if (Rect.intersects(stone.getCollisionShape(),
                    flight.getCollisionShape())) {

                isGameOver = true;
                return;
            }
        }

        for (Drink drink : drinks) {

            drink.x -= drink.speed;

            if (drink.x + drink.width< 0) {

                // For example, screenRatiox 1 gives a bound of 30; a roll of 12 becomes 18 after
                // the 1.5 factor.
                int bound = (int) (30 * screenRatiox);
                drink.speed = random.nextInt(bound);

                if (drink.speed > screenX * 3 / 4) {
                    drink.speed = random.nextInt(bound);
                }
                drink.speed*=1.5;


                if (drink.speed < 10 * screenRatiox)
                    drink.speed = (int) (10 * screenRatiox);

                drink.x = screenX;
                drink.y = random.nextInt(screenY - drink.height);


            }

            if (Rect.intersects(drink.getCollisionShape(),
                    flight.getCollisionShape())) {

                // Moving the drink far to the left takes it out of the flight's path; once its
                // right edge is past 0, it respawns at the right.
                drink.x= -500;
                // Records a pickup. At game over this sets blurred, which Stone reads when the
                // next stones are built.
                drinkPicked=1;
                score+=5;
            }
        }


    }

    private void draw() {

        // Drawing is skipped while the surface is not valid, but the loop keeps updating.
        if (getHolder().getSurface().isValid()) {
            Canvas canvas = getHolder().lockCanvas();
            canvas.drawBitmap(background1.background, background1.x, background1.y, paint);
            canvas.drawBitmap(background2.background, background2.x, background2.y, paint);


            canvas.drawText(score+"", screenX / 2f, 164, paint);
            // The game-over frame shows only the backgrounds and the score, because the canvas is
            // posted before stones, drinks and flight are drawn; clearing isPlaying ends run()
            // after this frame.
            if (isGameOver) {
                isPlaying = false;
                // drinkPicked is turned into blurred here, so the stones of the next game use the
                // blurred bitmap.
                if(drinkPicked==1) {
                    blurred=1;
                    drinkPicked=0;
                }
                else
                    blurred=0;

                getHolder().unlockCanvasAndPost(canvas);

                saveIfHighScore();
                waitBeforeExiting();
                return;
            }

            for (Stone stone : stones)
                canvas.drawBitmap(stone.getStone(), stone.x, stone.y, paint);


            for (Drink drink : drinks)
                canvas.drawBitmap(drink.getDrink(), drink.x, drink.y, paint);


            canvas.drawBitmap(flight.getFlight(), flight.x, flight.y, paint);
            getHolder().unlockCanvasAndPost(canvas);
        }

    }




    /**
     * Runs on the game thread, so the 2-second sleep holds the final frame on screen before the
     * next activity starts. score is reset here so the next GameView builds its arrays for score
     * 0.
     */
    private void waitBeforeExiting() {

        try {
            Thread.sleep(2000);
            // attemps goes down only on this path; once it is 0, the ad screen opens and the count
            // stays at 0.
            if(attemps>0) {
                activity.startActivity(new Intent(activity, GameOver.class));
                activity.finish();
                attemps--;
                score=0;
            }
            else {
                activity.startActivity(new Intent(activity, AdActivity.class));
                activity.finish();
                score=0;

            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }

    private void saveIfHighScore() {

        // The value stored under "highscore" is replaced only by a larger score; apply() writes it
        // asynchronously.
        if (prefs.getInt("highscore", 0) < score) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("highscore", score);
            editor.apply();
        }

    }

    /**
     * About 17 ms per frame, close to 60 frames a second, not counting the time spent in update
     * and draw.
     */
    private void sleep() {
        try {
            Thread.sleep(17);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a new game thread; pause() stops it by clearing isPlaying and waiting for
     * run() to return.
     */
    public void resume() {

        isPlaying = true;
        thread = new Thread(this);
        thread.start();

    }

    /**
     * join() blocks the caller until the current frame finishes and run() exits, so resume() must
     * have started the thread first.
     */
    public void pause() {
        try {
            isPlaying = false;
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Holding a finger down makes the flight climb and lifting it makes it fall; returning
        // true keeps the gesture's later events coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < screenX) {
                    flight.isGoingUp = true;
                }

                break;
            case MotionEvent.ACTION_UP:
                flight.isGoingUp = false;
                break;
        }

        return true;
    }

}
