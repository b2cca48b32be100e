/*
 * Callback that takes a Boolean loading flag and passes it to the activity's updateProgress, with
 * null as the first argument.
 */
package footprint;

import com.torbenex.live.features.footprint.FootPrintActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import vk.k_2;

// Lambda for loading state
public final class FootPrintLoadingHandler extends Lambda implements Function1 {
    public FootPrintLoadingHandler(FootPrintActivity footPrintActivity) {
        super(1);
        this.activity = footPrintActivity;
    }

    public final FootPrintActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException.
        boolean booleanValue = (Boolean) obj;
        this.activity.updateProgress(null, booleanValue);
        return k_2.a;
    }
}
