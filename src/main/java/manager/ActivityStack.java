/*
 * Keeps a static list of open activities. finishAll and finishOthers loop over a copy of it,
 * because finishing an activity leads to remove changing the list during the loop.
 */
package manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open screens; BaseActivity adds and removes itself. */
public class ActivityStack {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static void add(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }

    public static void finishOthers(Activity keep) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            // Compared by identity, so only that exact instance is kept open.
            if (activity != keep) {
                activity.finish();
            }
        }
    }
}
