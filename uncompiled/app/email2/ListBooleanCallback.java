package app.email2;

import app.chat.friends.BaseBindingFragment;

import gl.l_2;

import hl.j_2;

import vk.k_2;

public final class ListBooleanCallback extends j_2 implements l_2 {
    public final ReceivedEmailFragment fragment;

    public ListBooleanCallback(ReceivedEmailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Boolean; a null or any other type fails here, before showLoading
        // runs.
        boolean isLoading = ((Boolean) value).booleanValue();
        BaseBindingFragment fragment = this.fragment;
        int defaultValue = BaseBindingFragment.DEFAULT_VALUE;
        fragment.showLoading(null, isLoading);
        return k_2.a;
    }
}
