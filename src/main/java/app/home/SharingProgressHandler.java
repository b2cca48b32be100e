/*
 * Boolean callback that shows or hides the activity's progress indicator with the "Sharing..."
 * message, passing the value straight through as updateProgress's flag.
 */
package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.ui.base.BaseActivity;
import vk.k_2;

public final class SharingProgressHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final HomeActivity activity;

    public SharingProgressHandler(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // Unboxing fails on a null Boolean before any progress change.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BaseActivity baseActivity = this.activity;
        int i = HomeActivity.INITIAL_TAB;
        baseActivity.updateProgress("Sharing...", booleanValue);
        return k_2.a;
    }
}
