/*
 * Boolean callback that ignores its value and always hides the activity's progress indicator with
 * no message, so true and false have the same effect.
 */
package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.ui.base.BaseActivity;
import vk.k_2;

public final class HideProgressHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final HomeActivity activity;
    public HideProgressHandler(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Unit invoke(Boolean obj) {
        ((Boolean) obj).booleanValue();
        BaseActivity baseActivity = this.activity;
        int i = HomeActivity.INITIAL_TAB;
        // A null Boolean would fail at the unboxing above before this runs.
        baseActivity.updateProgress(null, false);
        return k_2.a;
    }
}
