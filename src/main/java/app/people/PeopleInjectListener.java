/*
 * Injects a PeopleHiltBaseActivity once, when its context becomes available, by casting the owner
 * to PeopleActivity and its Hilt component to PeopleInjector; the injected flag stops repeat
 * injection.
 */
package app.people;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.people.PeopleActivity;

public final class PeopleInjectListener implements OnContextAvailableListener {
    public final PeopleHiltBaseActivity owner;

    public PeopleInjectListener(PeopleHiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!owner.injected) {
            owner.injected = true;

            ((PeopleInjector) owner.generatedComponent())
                    .injectPeople((PeopleActivity) owner);
        }
    }
}
