package utils;

import android.view.LayoutInflater;
import android.view.View;

/**
 * View helper as the chat bottom sheets call it.
 */
public final class AndroidVersionUtils {
    private AndroidVersionUtils() {
    }

    /** The layout inflater of the view's context. */
    public static LayoutInflater getLayoutInflater(View view) {
        return com.torbenex.live.app.utils.AndroidVersionUtils.getInflater(view);
    }
}
