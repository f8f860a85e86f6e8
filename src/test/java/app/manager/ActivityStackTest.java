/*
 * Checks that ActivityStack follows activity lifecycles under Robolectric. Two set-up activities
 * are both listed, finishAll marks both as finishing, and destroying one drops only that one.
 */
package app.manager;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** ActivityTracker (registered by MyApplication) keeps ActivityStack in step; finishAll closes them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void createdActivitiesAreTrackedFinishedTogetherAndDroppedWhenDestroyed() {
        ActivityController<Activity> one = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> two = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ActivityStack.activities.contains(one.get()));
        assertTrue(ActivityStack.activities.contains(two.get()));

        // finishAll only requests finishing; neither entry leaves the list until its activity is
        // destroyed.
        ActivityStack.instance.finishAll();
        assertTrue(one.get().isFinishing() && two.get().isFinishing());

        one.pause().stop().destroy();
        assertFalse(ActivityStack.activities.contains(one.get()));
        // The second was finished but never destroyed, so it stays listed.
        assertTrue(ActivityStack.activities.contains(two.get()));
    }
}
