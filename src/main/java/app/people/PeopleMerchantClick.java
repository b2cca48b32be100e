/*
 * Kotlin click callback that calls AppPeopleActivity.launchPeople on its activity with the string
 * "merchant".
 */
package app.people;

import android.view.View;

import com.torbenex.live.features.people.AppPeopleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PeopleMerchantClick extends Lambda implements Function1 {

    public final AppPeopleActivity activity;

    public PeopleMerchantClick(AppPeopleActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object merchantView) {
        // A null argument fails the Kotlin non-null check and a non-View fails the cast, both
        // before launchPeople runs.
        Intrinsics.checkNotNullParameter((View) merchantView, "it");
        AppPeopleActivity.launchPeople(activity, "merchant");
        return Unit.INSTANCE;
    }
}
