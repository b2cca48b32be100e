/*
 * One-argument callback that forwards a Boolean to the fragment's showLoading with a null message,
 * showing or hiding its loading indicator.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows or hides the fragment's loading indicator without a message.
 */
public final class ProgressToggleFunction extends Lambda implements Function1 {

    public final ChatFragment fragment;

    public ProgressToggleFunction(ChatFragment chatFragment) {
        super(1);
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument would fail when unboxed.
        this.fragment.showLoading(null, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
