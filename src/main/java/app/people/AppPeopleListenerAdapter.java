/*
 * Runs injection for an AppPeopleHiltBaseActivity at most once, when its context becomes
 * available; the owner must be an AppPeopleActivity and its Hilt component a PeopleAdminInjector,
 * or the casts throw ClassCastException.
 */
package app.people;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.people.AppPeopleActivity;

public final class AppPeopleListenerAdapter implements OnContextAvailableListener {
    public final AppPeopleHiltBaseActivity owner;

    public AppPeopleListenerAdapter(AppPeopleHiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!owner.injected) {
            owner.injected = true;

            ((PeopleAdminInjector) owner.generatedComponent())
                    .injectActivity((AppPeopleActivity) owner);
        }
    }
}
