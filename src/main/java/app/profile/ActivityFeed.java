/*
 * Response body holding a list of activity items; parse() calls parse() on each item in list order
 * and does nothing when the list was never filled.
 */
package app.profile;

import app.activity.Activity2;
import app.remote.ApiResponse;

import java.util.List;

public final class ActivityFeed extends ApiResponse {

    private List<Activity2> activities;

    public final List<Activity2> getActivities() {
        return activities;
    }

    public final void parse() {
        List<Activity2> activities = this.activities;
        if (activities != null) {
            for (Activity2 activity : activities) activity.parse();
        }
    }

}
