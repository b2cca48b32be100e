/*
 * Click callback that opens the accept/reject sheet on a friend profile and then customizes two of
 * its rows. It first requires both the sheet and the user to be set. It then shows the sheet,
 * retitles and re-icons the email row and the rate row, and attaches click listeners that carry
 * the sheet and the user. Any row or child view the sheet does not contain is skipped.
 */
package app.profile.callbacks;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torbenex.live.R;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import androidx.core.content.ContextCompat;
import app.dialog.SheetActionClickListener;
import app.dialog.SheetItemClickListener;
import kotlin.jvm.functions.Function1;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sheet2.AcceptRejectSheet;
import kotlin.Unit;
import app.model3.User2;

public final class ProfileAcceptRejectSheetSetup extends Lambda implements Function1 {
    public final ProfileFriendActivity activity;

    public ProfileAcceptRejectSheetSetup(ProfileFriendActivity profileFriendActivity) {
        super(1);
        this.activity = profileFriendActivity;
    }

    // Shows the sheet and sets up its message and rate entries for the current user.
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ProfileFriendActivity profileFriendActivity = this.activity;
        AcceptRejectSheet acceptRejectSheet = profileFriendActivity.moreActions;
        // Both preconditions are checked before show(), so a missing sheet or a missing user opens
        // nothing.
        if (acceptRejectSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("acceptRejectOptionsSheet");
            throw null;
        }
        User2 user = profileFriendActivity.user;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        // Rows are looked up on the sheet after it is shown, and each row's children by the shared
        // ids name and icon.
        acceptRejectSheet.show();
        View viewByID = acceptRejectSheet.findViewById(R.id.email);
        if (viewByID != null) {
            TextView textView = (TextView) viewByID.findViewById(R.id.name);
            if (textView != null) {
                textView.setText(R.string.title_friend_email);
            }
            AppCompatImageView iconView = (AppCompatImageView) viewByID.findViewById(R.id.icon);
            if (iconView != null) {
                iconView.setImageResource(R.drawable.ic_message);
            }
            // Email row clicks go to a SheetActionClickListener built with 5, the sheet and the
            // user.
            viewByID.setOnClickListener(new SheetActionClickListener(5, acceptRejectSheet, user));
        }
        View viewByID2 = acceptRejectSheet.findViewById(R.id.rate);
        if (viewByID2 != null) {
            TextView nameView = (TextView) viewByID2.findViewById(R.id.name);
            if (nameView != null) {
                nameView.setText(R.string.title_friend_rate);
                // The rate title gets a fixed ARGB text color, and its icon is tinted with
                // colorPrimary using MULTIPLY.
                nameView.setTextColor(-65536);
            }
            AppCompatImageView iconView2 = (AppCompatImageView) viewByID2.findViewById(R.id.icon);
            if (iconView2 != null) {
                iconView2.setImageResource(R.drawable.ic_rate_icon);
                iconView2.setColorFilter(ContextCompat.getColor(iconView2.getContext(), R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            }
            // Rate row clicks use a different listener class, SheetItemClickListener, built with
            // 4, the sheet and the user.
            viewByID2.setOnClickListener(new SheetItemClickListener(4, acceptRejectSheet, user));
        }
        return Unit.INSTANCE;
    }
}
