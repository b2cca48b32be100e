package com.torbenex.live.app.utils;

import android.view.LayoutInflater;
import android.view.View;

/**
 * View helper as the chat widgets call it.
 */
public final class AndroidVersionUtils {
    private AndroidVersionUtils() {
    }

    /** The layout inflater of the view's context. */
    public static LayoutInflater getInflater(View view) {
        return LayoutInflater.from(view.getContext());
    }
}
