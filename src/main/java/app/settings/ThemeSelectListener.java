/*
 * Handles a choice from the theme list dialog. It takes the chosen theme name by index, closes the
 * list, and opens a confirmation dialog tagged "chageTheme". The chosen name goes into that dialog
 * so the activity's callback can apply it.
 */
package app.settings;

import android.content.DialogInterface;

import dialogs.ConfirmDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.settings.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ThemeSelectListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    /**
     * Theme names in the order they appear in the list dialog; each clicked index must point into
     * this list.
     */
    public final ArrayList themes;

    public ThemeSelectListener(ArrayList arrayList, SettingActivity settingActivity) {
        this.themes = arrayList;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList themes = this.themes;
        SettingActivity activity = this.activity;
        int i2 = SettingActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(themes, "$themes");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The index comes straight from the dialog. An index past the end throws
        // IndexOutOfBoundsException, and a null entry fails the check below.
        Object obj = themes.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "themes[which]");
        String str = (String) obj;
        // The list is closed before the confirmation opens, so the two dialogs are never on screen
        // together.
        dialogInterface.dismiss();
        String string = activity.getString(R.string.confirm_setting);
        // The activity is the dialog's callback, and the chosen theme name is passed along so the
        // confirmation can carry it back.
        new ConfirmDialogFragment(R.drawable.ic_accountsettings, "chageTheme", "Change Theme", string, activity, "Cancel", "Continue", str, 256).showInActivity(activity);
    }
}
