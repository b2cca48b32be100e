/*
 * Kotlin click callback that calls AppPeopleActivity.launchPeople on its activity with the string
 * "legend".
 */
package app.people;

import android.view.View;

import com.torbenex.live.features.people.AppPeopleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PeopleLegendClick extends Lambda implements Function1 {

    public final AppPeopleActivity activity;

    public PeopleLegendClick(AppPeopleActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object legendView) {
        // A null argument fails the Kotlin non-null check and a non-View fails the cast, before
        // launchPeople runs.
        Intrinsics.checkNotNullParameter((View) legendView, "it");
        AppPeopleActivity.launchPeople(activity, "legend");
        return Unit.INSTANCE;
    }
}
