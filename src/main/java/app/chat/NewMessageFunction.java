/*
 * Function reference bound to a ChatFragment that shows the fragment's scoreText when given true
 * and hides it when given false.
 */
package app.chat;

import app.ui.binding.ChatScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reference to the fragment's onNewMessage(Boolean):
 *   true  → scoreText visible
 *   false → scoreText gone
 */
public final class NewMessageFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public NewMessageFunction(Object obj) {
        super(1, obj, ChatFragment.class, "onNewMessage", "onNewMessage(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ChatFragment chatFragment = (ChatFragment) this.receiver;
        // 0 is View.VISIBLE and 8 is View.GONE. The argument must be a non-null Boolean, or
        // unboxing fails.
        if (booleanValue) {
            ((ChatScreenBinding) chatFragment.views).scoreText.setVisibility(0);
        } else if (booleanValue) {
        } else {
            ((ChatScreenBinding) chatFragment.views).scoreText.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
