/*
 * Checks that a click on Retry in GameOver starts GameActivity, as read from the next intent
 * Robolectric records. setup() runs the lifecycle up to resume, so the button exists and takes
 * clicks.
 */
package com.veltetix.runnin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    @Test
    public void retryStartsTheGame() {
        GameOver activity = Robolectric.buildActivity(GameOver.class).setup().get();

        ShadowView.clickOn(activity.findViewById(R.id.Retry));

        assertEquals(GameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
