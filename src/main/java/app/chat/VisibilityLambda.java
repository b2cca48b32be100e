/*
 * One-argument callback that ignores the Boolean it receives and calls showLoading on the fragment
 * with null and false, whatever that value is.
 */
package app.chat;

import app.ui.common.InWeMavericksFragment;

public final class VisibilityLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public final ChatFragment fragment;

	public VisibilityLambda(ChatFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object visible) {
		((Boolean) visible).booleanValue();
		ChatFragment owner = this.fragment;
		int loadingState = InWeMavericksFragment.LOADING_STATE;
		owner.showLoading(null, false);
		return vk.k_2.a;
	}
}
