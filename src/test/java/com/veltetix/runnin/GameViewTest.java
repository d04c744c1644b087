/*
 * Drives GameView inside GameActivity and reads the view's private fields by reflection. Some
 * tests call update() directly on the test thread; others start the loop through the activity
 * lifecycle and poll shared static state until it changes. score, attemps, drinkPicked and blurred
 * are static, so each test resets them and later games in one test see what earlier games left.
 */
package com.veltetix.runnin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.veltetix.runnin.display.ShadowDrawingSurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * At mdpi one dp is one pixel, so the screen is 1920x1080 px, the numbers the assertions use.
 * NATIVE graphics gives decoded bitmaps real pixels for the colour checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {
    private ActivityController<GameActivity> controller;
    private GameView view;

    @Before
    public void resetStatics() {
        GameView.score = 0;
        GameView.attemps = 5;
        GameView.drinkPicked = 0;
        GameView.blurred = 0;
    }

    /**
     * Tests that only create the activity never start the loop, so pause runs only when the thread
     * field is set.
     */
    @After
    public void stopLoop() throws Exception {
        if (field(view, "thread") != null) {
            view.pause();
        }
    }

    @Test
    public void loopDrawsScoresAndScrolls() throws Exception {
        create();
        play();
        ShadowDrawingSurfaceView.Holder holder = (ShadowDrawingSurfaceView.Holder) view.getHolder();
        // Waits for at least 10 posted frames, then for the score to pass the value read at that
        // moment.
        await(() -> holder.getFrames() >= 10);
        int score = GameView.score;
        await(() -> GameView.score > score);
        assertNotNull(holder.getLastFrame());
        assertTrue(this.<Background>field(view, "background1").x < 0);
        assertTrue(this.<Background>field(view, "background2").x < 1920);
    }

    @Test
    public void backgroundsStayTiledAfterWrapping() throws Exception {
        create();
        Background first = field(view, "background1");
        Background second = field(view, "background2");
        // Calls update() 400 times without the loop; after every step the two backgrounds must
        // still be exactly one screen width, 1920, apart, including after either one wraps.
        for (int i = 0; i < 400; i++) {
            view.update();
            assertEquals(1920, Math.abs(second.x - first.x));
        }
    }

    @Test
    public void touchRaisesTheRabbitAndReleaseDropsIt() throws Exception {
        create();
        // Still stones cannot reach the rabbit, so no hit ends the game while it flies.
        for (Stone stone : this.<Stone[]>field(view, "stones")) {
            stone.speed = 0;
        }
        play();
        Flight flight = field(view, "flight");
        touch(MotionEvent.ACTION_DOWN);
        await(() -> flight.y == 0);
        touch(MotionEvent.ACTION_UP);
        // A held touch should take the rabbit up to y 0; after release it should fall to the
        // floor, 1080 minus its height.
        await(() -> flight.y == 1080 - flight.height);
    }

    @Test
    public void bottleScoresAndBlursTheNextGameOnly() throws Exception {
        create();
        Flight flight = field(view, "flight");
        Drink drink = this.<Drink[]>field(view, "drinks")[0];
        // With the bottle on the rabbit, the first update scores 5 and parks the bottle at -500,
        // and the next update brings it back at the right edge, 1920.
        drink.x = flight.x;
        drink.y = flight.y;
        view.update();
        assertEquals(5, GameView.score);
        assertEquals(-500, drink.x);
        view.update();
        assertEquals(1920, drink.x);
        playUntilHit();

        // The game after the bottle uses the blurred art; the game after that is back to the
        // normal art.
        assertArt(R.drawable.blurat, R.drawable.blursticla, R.drawable.butoibunblur);
        playUntilHit();
        assertArt(R.drawable.poatebackgroudn18, R.drawable.rumbottlebun, R.drawable.butoibun);
    }

    @Test
    public void barrelHitSavesHigherScoreAndOpensGameOver() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE);
        prefs.edit().putInt("highscore", 100).commit();
        // The stored high score is 100 and the run starts from 200, so the game ends above both.
        GameView.score = 200;
        create();
        GameActivity activity = controller.get();
        hitNextFrame();
        play();
        // No screen starts within the first second after the hit; the loop thread is then given up
        // to 5 seconds to finish.
        Thread.sleep(1000);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        this.<Thread>field(view, "thread").join(5000);
        assertEquals(GameOver.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(4, GameView.attemps);
        assertEquals(0, GameView.score);
        int saved = prefs.getInt("highscore", 0);
        // The score rose above 200 before the hit, so the saved value is higher than the starting
        // score.
        assertTrue(saved > 200);

        // This game starts from 0 and ends at once, so its lower score leaves the saved high score
        // as it was.
        create();
        playUntilHit();
        assertEquals(saved, prefs.getInt("highscore", 0));
    }

    @Test
    public void noAttemptsLeftOpensTheAd() throws Exception {
        // With no attempts left, the hit should open AdActivity instead of GameOver.
        GameView.attemps = 0;
        create();
        playUntilHit();
        assertEquals(AdActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pauseStopsTheLoopAndResumeRestartsIt() throws Exception {
        create();
        play();
        await(() -> GameView.score > 0);
        // The activity's pause reaches view.pause(); the score must not move over the next 100 ms,
        // and resume must make it rise again.
        controller.pause();
        int score = GameView.score;
        Thread.sleep(100);
        assertEquals(score, GameView.score);
        controller.resume();
        await(() -> GameView.score > score);
    }

    private void create() {
        // Runs only onCreate, so the loop has not started; the GameView is the first child of the
        // content frame.
        controller = Robolectric.buildActivity(GameActivity.class).create();
        view = (GameView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private void play() {
        // resume() calls the view's resume(), which starts the loop.
        controller.start().postCreate(null).resume().visible();
    }

    /** Puts a barrel on the rabbit, plays, and waits for the game over to finish. */
    private void playUntilHit() throws Exception {
        hitNextFrame();
        play();
        this.<Thread>field(view, "thread").join(5000);
    }

    private void hitNextFrame() throws Exception {
        Flight flight = field(view, "flight");
        Stone stone = this.<Stone[]>field(view, "stones")[0];
        // Sets the first stone onto the rabbit's position so the next update counts a hit.
        stone.x = flight.x;
        stone.y = flight.y;
    }

    private void assertArt(int background, int drink, int stone) throws Exception {
        create();
        // Compares one sample pixel of each decoded resource with the same pixel of the bitmap the
        // new game holds.
        assertEquals(color(background), color(this.<Background>field(view, "background1").background));
        assertEquals(color(drink), color(this.<Drink[]>field(view, "drinks")[0].drink));
        assertEquals(color(stone), color(this.<Stone[]>field(view, "stones")[0].stone1));
    }

    private int color(int drawable) {
        return color(BitmapFactory.decodeResource(view.getResources(), drawable));
    }

    private static int color(Bitmap bitmap) {
        // Samples the middle column three quarters of the way down: for a 100x80 bitmap, pixel
        // (50, 60).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() * 3 / 4);
    }

    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (200, 500) with no meta keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 200, 500, 0));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Polls every 5 ms for up to 5 seconds; the final assert makes a timeout fail the test.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
