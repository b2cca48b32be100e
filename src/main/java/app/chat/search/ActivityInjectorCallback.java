/*
 * Context-available listener that runs dependency injection for the room search activity once its
 * context exists. It casts the activity's generated component to the search injector.
 */
package app.chat.search;

import com.torbenex.live.features.room.search.ChatRoomSearchActivity;

public final class ActivityInjectorCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityInjectorCallback(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltBaseActivity hiltBaseActivity = this.activity;
        // The injected flag limits injection to at most once per activity instance.
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            ((SearchInjector) hiltBaseActivity.generatedComponent()).inject((ChatRoomSearchActivity) hiltBaseActivity);
        }
    }
}
