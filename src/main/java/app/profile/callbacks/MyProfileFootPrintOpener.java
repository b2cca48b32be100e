/*
 * Click callback that opens the footprint screen from the user's own profile. It checks the
 * clicked View argument, then asks ActivityLauncher to start FootPrintActivity with the profile
 * activity as context and false as the final argument. It returns Unit.
 */
package app.profile.callbacks;

import android.view.View;

import com.torbenex.live.features.footprint.FootPrintActivity;
import com.torbenex.live.features.profile.activity.MyProfileActivity;

import kotlin.jvm.functions.Function1;
import navigation.ActivityLauncher;
import kotlin.jvm.internal.Reflection;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MyProfileFootPrintOpener extends Lambda implements Function1 {
    public final MyProfileActivity activity;

    public MyProfileFootPrintOpener(MyProfileActivity myProfileActivity) {
        super(1);
        this.activity = myProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MyProfileActivity myProfileActivity = this.activity;
        // The target is passed as a Kotlin class reference made from the Java class.
        ActivityLauncher.launch(myProfileActivity, Reflection.getOrCreateKotlinClass(FootPrintActivity.class), false);
        return Unit.INSTANCE;
    }
}
