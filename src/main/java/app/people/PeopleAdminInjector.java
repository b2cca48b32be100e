/*
 * Hilt component contract that injects the dependencies of an AppPeopleActivity.
 */
package app.people;

import com.torbenex.live.features.people.AppPeopleActivity;

public interface PeopleAdminInjector {

    void injectActivity(AppPeopleActivity type);
}
