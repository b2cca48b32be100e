/*
 * Returns the wrapped activity's ViewModelStore when invoked; ViewModelLazy looks up and keeps
 * ChatRoomViewModel in that store, so the instance is shared with any other lookup on the same
 * store.
 */
package com.torbenex.live.features.room.info;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
