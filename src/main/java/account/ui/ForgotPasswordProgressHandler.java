/*
 * Click handler that only switches the forgot-password screen into its loading state through
 * setLoading(true); it starts no request itself.
 */
package account.ui;

import android.view.View;

import com.torbenex.live.features.account.ForgotPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordProgressHandler extends Lambda implements Function1 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordProgressHandler(ForgotPasswordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The clicked view is otherwise unused, but a null view makes this check throw.
        Intrinsics.checkNotNullParameter((View) value, "it");
        this.activity.setLoading(true);
        return Unit.INSTANCE;
    }
}
