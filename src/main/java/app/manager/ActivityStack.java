/*
 * Keeps one static list of live activities. Screens join with addActivity and leave with
 * removeActivity, and finishAll calls finish on each one still in the list.
 */
package app.manager;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityStack {

    public static final ActivityStack instance = new ActivityStack();

    public static final ArrayList<Activity> activities = new ArrayList<>();


    public final void addActivity(Activity activity) {
        activities.add(activity);
    }

    public final void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public final void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
