/*
 * Click handler on the settings screen that opens the terms page in WebActivity. Unlike the other
 * open actions, it builds the Intent itself instead of going through ActivityLauncher.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torbenex.live.features.settings.SettingActivity;
import com.torbenex.live.features.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenTermsAction extends Lambda implements Function1 {
    public final SettingActivity activity;

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        int flags = SettingActivity.DEFAULT_FLAGS;
        this.activity.getClass();
        // The settings activity is both the Intent's source context and the one that starts it.
        Context context = (Context) this.activity;
        Intent intent = new Intent(context, WebActivity.class);
        // The page address travels as a string extra under EXTRA_DATA. The key and the address are
        // fixed here, so the receiving screen gets the same page on every click.
        intent.putExtra("EXTRA_DATA", "https://admin.sample-app.example/terms-and-condition");
        context.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenTermsAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }
}
