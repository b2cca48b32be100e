/*
 * Kotlin click callback that calls AppPeopleActivity.launchPeople on its activity with the string
 * "executive".
 */
package app.people;

import android.view.View;

import com.torbenex.live.features.people.AppPeopleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PeopleExecutiveClick extends Lambda implements Function1 {

    public final AppPeopleActivity activity;

    public PeopleExecutiveClick(AppPeopleActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object executiveView) {
        // A null argument fails the Kotlin non-null check and a non-View fails the cast, both
        // before launchPeople runs.
        Intrinsics.checkNotNullParameter((View) executiveView, "it");
        AppPeopleActivity.launchPeople(activity, "executive");
        return Unit.INSTANCE;
    }
}
