/*
 * Callback for a refer-a-friend request. An error is shown under "Refer A Friend"; otherwise the
 * returned HTML is converted to styled text and shown in a simple success dialog with an Ok
 * button.
 */
package app.home;

import android.text.Spanned;

import com.torbenex.live.R;
import com.torbenex.live.features.home.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import app.error.SmartError;
import app.files.StringUtils;
import app.ui.common.SimpleDialogFragment;
import vk.k_2;

public final class ReferFriendHandler extends Lambda<Unit> implements Function2<String, SmartError, Unit> {
    public final HomeActivity activity;

    public ReferFriendHandler(HomeActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String obj, SmartError obj2) {
        String html = (String) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            HomeActivity.showError(this.activity, smartError, "Refer A Friend");
        } else {
            // A null HTML string is not converted, so the dialog opens with a null message instead
            // of failing.
            Spanned spanned = html != null ? StringUtils.fromHtml(html) : null;
            new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Refer A Friend", spanned, "Ok", 16).showIn(this.activity);
        }
        return k_2.a;
    }
}
