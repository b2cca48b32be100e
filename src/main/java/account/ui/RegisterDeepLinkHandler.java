/*
 * Receives pending dynamic-link data on the registration screen. When it holds a link, everything
 * after the first equals sign is taken as a referrer id, written into the referrer field, and that
 * field is locked against editing.
 */
package account.ui;

import android.net.Uri;
import android.widget.EditText;

import com.torbenex.live.features.account.RegisterActivity;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.torbenex.live.databinding.ActivityRegisterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RegisterDeepLinkHandler extends Lambda implements Function1 {

    public final RegisterActivity activity;

    public RegisterDeepLinkHandler(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        PendingDynamicLinkData holder = (PendingDynamicLinkData) value;
        if (holder != null) {
            RegisterActivity activity = this.activity;
            // A null holder or link leaves the form untouched.
            Uri deepLink = holder.getLink();

            if (deepLink != null) {
                String link = deepLink.toString();
                Intrinsics.checkNotNullExpressionValue(link, "deepLink.toString()");
                // substringAfter splits at the first equals sign: a link ending in ?ref=AB12 gives
                // AB12, and ?a=1&b=2 gives 1&b=2. A link with no equals sign yields the whole
                // link, because the link itself is the fallback value.
                String referrerId = StringsKt.substringAfter(link, "=", link);
                // The literal text null is rejected, which leaves the field as it was and still
                // editable.
                if (!Intrinsics.areEqual(referrerId, "null")) {
                    EditText referrerInput = ((ActivityRegisterBinding) activity.getBinding()).createAccountReferrerIdEditText;
                    referrerInput.setText(referrerId);
                    // Disabling the field stops the referrer id taken from the link from being
                    // edited by hand.
                    referrerInput.setEnabled(false);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
