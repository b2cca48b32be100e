/*
 * Same behaviour as ProgressToggleFunction: a Boolean goes to the fragment's showLoading with a
 * null message, showing or hiding the loading indicator.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows or hides the fragment's loading indicator without a message.
 */
public final class VisibilityToggleFunction extends Lambda implements Function1 {

    public final ChatFragment fragment;

    public VisibilityToggleFunction(ChatFragment chatFragment) {
        super(1);
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call forwards the value unchanged and returns Unit.
        this.fragment.showLoading(null, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
