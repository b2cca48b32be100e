package footprint;

import com.torbenex.live.features.footprint.FootPrintActivity;

import gl.l_2;

import hl.j_2;

import vk.k_2;

// Lambda for loading state
public final class FootPrintLoadingHandler extends j_2 implements l_2 {
    public FootPrintLoadingHandler(FootPrintActivity footPrintActivity) {
        // The 1 matches the single argument that invoke takes.
        super(1);
        this.activity = footPrintActivity;
    }

    public final FootPrintActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws a NullPointerException if the loading flag arrives as null.
        boolean booleanValue = (Boolean) obj;
        this.activity.updateProgress(null, booleanValue);
        return k_2.a;
    }
}
