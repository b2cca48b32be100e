/*
 * Click callback on the email list that opens ComposeEmailActivity through ActivityLauncher with
 * the launcher flag set to false, returning Unit as a Kotlin (View) -> Unit.
 */
package app.email;

import android.view.View;

import navigation.ActivityLauncher;

import com.torbenex.live.features.email.activity.ComposeEmailActivity;
import com.torbenex.live.features.email.activity.EmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OpenComposeHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final EmailActivity activity;

    public OpenComposeHandler(EmailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(View view) {
        // The clicked view is only null-checked; a null view throws before any navigation.
        Intrinsics.checkNotNullParameter(view, "it");
        ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(ComposeEmailActivity.class), false);
        return Unit.INSTANCE;
    }
}
