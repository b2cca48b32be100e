package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

import hl.j_2;
import gl.l_2;
import app.ui.base.BaseActivity;
import vk.k_2;

/**
 * Always hides progress, whatever the flag says.
 */
public final class HideProgressHandler extends j_2 implements l_2 {
    public final HomeActivity activity;
    public HideProgressHandler(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        BaseActivity baseActivity = this.activity;
        int i = HomeActivity.INITIAL_TAB;
        baseActivity.updateProgress(null, false);
        return k_2.a;
    }
}
