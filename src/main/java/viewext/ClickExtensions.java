package viewext;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The screens' click binding: the action gets the clicked view.
 */
public final class ClickExtensions {
    private ClickExtensions() {}

    public static void bindClick(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }
}
