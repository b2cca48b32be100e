/*
 * Hilt component contract used to inject dependencies into a PeopleActivity.
 */
package app.people;

import com.torbenex.live.features.people.PeopleActivity;

public interface PeopleInjector {

    void injectPeople(PeopleActivity person);
}
