/*
 * Forwards a boolean loading flag to SentEmailFragment's showLoading, passing null as the first
 * argument and the flag unchanged as the second.
 */
package app.email2;

import app.ui.common.InWeBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import vk.k_2;

public final class FolderBooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SentEmailFragment folderFragment;

    public FolderBooleanCallback(SentEmailFragment folderFragment) {
        super(1);
        this.folderFragment = folderFragment;
    }

    @Override
    public final Unit invoke(Boolean value) {
        // The boxed Boolean is unboxed here, so a null value would throw NullPointerException
        // before showLoading runs.
        boolean isLoading = ((Boolean) value).booleanValue();
        InWeBaseFragment folderFragment = this.folderFragment;
        int defaultValue = SentEmailFragment.INITIAL_PAGE;
        folderFragment.showLoading(null, isLoading);
        return k_2.a;
    }
}
