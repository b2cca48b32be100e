package app.email2;

import app.chat.friends.BaseBindingFragment;

import gl.l_2;

import hl.j_2;

import vk.k_2;

public final class FolderBooleanCallback extends j_2 implements l_2 {
    public final SentEmailFragment folderFragment;

    public FolderBooleanCallback(SentEmailFragment folderFragment) {
        super(1);
        this.folderFragment = folderFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Boolean; a null or any other type fails here, before showLoading
        // runs for the sent list.
        boolean isLoading = ((Boolean) value).booleanValue();
        BaseBindingFragment folderFragment = this.folderFragment;
        int defaultValue = BaseBindingFragment.DEFAULT_VALUE;
        folderFragment.showLoading(null, isLoading);
        return k_2.a;
    }
}
