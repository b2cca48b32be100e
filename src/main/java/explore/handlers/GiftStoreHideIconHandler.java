/*
 * Callback that takes the clicked view, uses it for nothing else, and hides the gift store's copy
 * hint row with View.GONE, so the row gives up its layout space.
 */
package explore.handlers;

import android.view.View;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;

public final class GiftStoreHideIconHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GiftStoreActivity activity;

    public GiftStoreHideIconHandler(GiftStoreActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        hl.i_2.f((View) it, "it");
        ((app.ui.binding.GiftStoreBinding) activity.getBinding()).llCopyHint.setVisibility(View.GONE);
        return vk.k_2.a;
    }
}
