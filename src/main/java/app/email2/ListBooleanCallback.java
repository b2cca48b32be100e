/*
 * Forwards a boolean loading flag to ReceivedEmailFragment's showLoading, passing null as the
 * first argument and the flag unchanged as the second.
 */
package app.email2;

import app.ui.common.InWeBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import vk.k_2;

public final class ListBooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ReceivedEmailFragment fragment;

    public ListBooleanCallback(ReceivedEmailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Boolean value) {
        // Unboxing means a null Boolean throws NullPointerException before showLoading is reached.
        boolean isLoading = ((Boolean) value).booleanValue();
        InWeBaseFragment fragment = this.fragment;
        int defaultValue = ReceivedEmailFragment.DEFAULT_PAGE;
        fragment.showLoading(null, isLoading);
        return k_2.a;
    }
}
