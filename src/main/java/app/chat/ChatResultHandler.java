/*
 * Two-argument callback for request results: it ignores the first argument and, when the second (a
 * SmartError) is not null, shows it as an error toast.
 */
package app.chat;

import app.error.SmartError;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the error of a request result, if any.
 */
public final class ChatResultHandler extends Lambda implements Function2 {

    public final ChatFragment fragment;

    public ChatResultHandler(ChatFragment chatFragment) {
        super(2);
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            ChatFragment.showErrorToast(this.fragment, smartError);
        }
        // Returns Unit whether or not an error was shown.
        return Unit.INSTANCE;
    }
}
