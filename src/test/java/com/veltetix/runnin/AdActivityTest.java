/*
 * Starts AdActivity with GameView.attemps at 0. ShowAd should begin enabled and Retry disabled.
 * One click on ShowAd should give 7 attempts and disable ShowAd, and a click on Retry should then
 * start GameActivity.
 */
package com.veltetix.runnin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    /**
     * attemps is static and outlives each test in the same JVM, so it is put back to 5 for the
     * tests that run after this one.
     */
    @After
    public void resetAttempts() {
        GameView.attemps = 5;
    }

    @Test
    public void watchingTheAdGivesAttemptsAndUnlocksRetry() {
        GameView.attemps = 0;
        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();
        View showAd = activity.findViewById(R.id.ShowAd);
        View retry = activity.findViewById(R.id.Retry);
        assertTrue(showAd.isEnabled());
        assertFalse(retry.isEnabled());

        // clickOn runs the click handler at once on the test thread, so the reward is checked
        // right after it.
        ShadowView.clickOn(showAd);
        assertEquals(7, GameView.attemps);
        assertFalse(showAd.isEnabled());
        ShadowView.clickOn(retry);
        assertEquals(GameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
