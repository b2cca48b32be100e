/*
 * Bound to a ChatFragment, it ties cardContainer's visibility to a Boolean and to scoreText, so
 * the card is never shown while scoreText is visible.
 */
package app.chat;

import app.ui.binding.ChatScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reference to the fragment's onScrollToBottom(Boolean):
 *   true  → shows cardContainer if scoreText is gone
 *   false → hides cardContainer
 */
public final class ScrollToBottomFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public ScrollToBottomFunction(Object obj) {
        super(1, obj, ChatFragment.class, "onScrollToBottom", "onScrollToBottom(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ChatFragment chatFragment = (ChatFragment) this.receiver;
        if (booleanValue) {
            // With true and scoreText visible, nothing changes: a card already hidden stays
            // hidden, and one already shown stays shown.
            if (((ChatScreenBinding) chatFragment.views).scoreText.getVisibility() == 8) {
                ((ChatScreenBinding) chatFragment.views).cardContainer.setVisibility(0);
            }
        } else if (booleanValue) {
        } else {
            ((ChatScreenBinding) chatFragment.views).cardContainer.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
