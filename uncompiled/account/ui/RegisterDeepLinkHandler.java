package account.ui;

import android.net.Uri;
import android.widget.EditText;

import com.torbenex.live.features.account.RegisterActivity;

import app.auth.SessionHolder;
import app.ui.binding.RegisterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import links.SessionInfo;

/**
 * Fills the referrer field from the session's deep link and disables the field so it cannot be
 * edited.
 */
public final class RegisterDeepLinkHandler extends Lambda implements Function1 {

    public final RegisterActivity activity;

    public RegisterDeepLinkHandler(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        SessionHolder holder = (SessionHolder) value;
        if (holder != null) {
            RegisterActivity activity = this.activity;
            SessionInfo session = holder.session;
            Uri deepLink = null;
            // A null holder, session or link leaves the form untouched.
            if (session != null) {
                String link = session.deepLink;
                if (link != null) {
                    deepLink = Uri.parse(link);
                }
            }

            if (deepLink != null) {
                String link = deepLink.toString();
                Intrinsics.checkNotNullExpressionValue(link, "deepLink.toString()");
                String referrerId = ol.n_2.K1(link, "=", link);
                // The literal text "null" counts as no referrer, so the field stays empty and
                // editable.
                if (!Intrinsics.areEqual(referrerId, "null")) {
                    EditText referrerInput = ((RegisterBinding) activity.getBinding()).referrerInput;
                    referrerInput.setText(referrerId);
                    referrerInput.setEnabled(false);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
