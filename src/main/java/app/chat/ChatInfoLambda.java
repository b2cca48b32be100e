/*
 * Two-argument callback for a message action request that shows the error argument, when set, in
 * the fragment's error dialog; the response is cast but not otherwise used.
 */
package app.chat;

import app.chat.model.MessageActionResponse;

import app.error.SmartError;

public final class ChatInfoLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

	public final ChatFragment fragment;

	public ChatInfoLambda(ChatFragment fragment) {
		super(2);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object responseArg, Object errorArg) {
		MessageActionResponse response = (MessageActionResponse) responseArg;
		SmartError error = (SmartError) errorArg;
		if (error != null) {
			ChatFragment.showErrorDialog(this.fragment, error);
		}

		return vk.k_2.a;
	}
}
