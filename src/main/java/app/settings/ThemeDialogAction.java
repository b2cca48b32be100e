/*
 * Click handler that opens a single-choice theme dialog on the settings screen. It finds the
 * position of ThemeManager's current value in a fixed list of three labels and uses that as the
 * preselected item. The choice is handed to ThemeSelectListener along with the same list.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.theme.ThemeManager;

import com.torbenex.live.R;
import com.torbenex.live.features.settings.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThemeDialogAction extends Lambda implements Function1 {
    public final SettingActivity activity;

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        SettingActivity act = this.activity;
        int flags = SettingActivity.DEFAULT_FLAGS;
        act.getClass();
        // The label order here decides the index that gets preselected.
        ArrayList themeList = CollectionsKt.arrayListOf(new String[]{"Light", "Dark", "System Default"});
        int selectedTheme = 0;
        Iterator iterator = themeList.iterator();

        // Looks up the index of the current theme, -1 when it is not in the list
        while (true) {
            if (iterator.hasNext()) {
                Object item = iterator.next();
                String theme = (String) item;
                // The current value is read again on every pass, and a null value makes the check
                // below throw.
                Object currentTheme = ThemeManager.currentDarkMode.get();
                Intrinsics.checkNotNullExpressionValue(currentTheme, "currentTheme.get()");
                // The comparison is exact and case-sensitive, so a value of dark would match
                // nothing and leave no item checked.
                if (!Intrinsics.areEqual(theme, (String) currentTheme)) {
                    ++selectedTheme;
                    continue;
                }
            } else {
                selectedTheme = -1;
            }

            // Reached only once: either after a match or after the iterator runs out.
            AlertDialog.Builder builder = new AlertDialog.Builder((Context) act,
                    R.style.ThemeOverlay_App_MaterialAlertDialog);
            builder.setTitle(R.string.choose_theme);
            DialogInterface.OnClickListener themeListener = new ThemeSelectListener(themeList, act);
            // The preselected index is computed against themeList but applied to the items of
            // R.array.themes_list, so both must list the themes in the same order.
            builder.setSingleChoiceItems(R.array.themes_list, selectedTheme, themeListener);

            DialogInterface.OnClickListener dismissListener = new DismissDialogListener();
            // The cancel button is the only negative action. Picking a theme is handled by the
            // single-choice listener above.
            builder.setNegativeButton(android.R.string.cancel, dismissListener);
            AlertDialog dialog = builder.create();
            dialog.show();

            return Unit.INSTANCE;
        }
    }

    public ThemeDialogAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }
}
