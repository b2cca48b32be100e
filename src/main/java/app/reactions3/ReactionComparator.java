/*
 * Compares reaction items by their isMine flag alone and hands the two resulting booleans to
 * f_2.o. mineLast is read on every comparison, so changing it between sorts changes the order.
 * Both arguments must be ReactionItem, or the casts throw ClassCastException.
 */
package app.reactions3;

import com.torbenex.live.features.chat.view.reactions.view.ViewReactionsView;

import java.util.Comparator;

import app.reactions.ReactionItem;

import q4.f_2;

public final class ReactionComparator<T> implements Comparator {

    public final ViewReactionsView reactionsView;

    public ReactionComparator(ViewReactionsView view) {
        this.reactionsView = view;
    }

    // Own reactions sort last when mineLast is set, first otherwise.
    @Override
    public final int compare(Object first, Object second) {
        return f_2.o(
                reactionsView.mineLast ?
                        (((ReactionItem)first).isMine):
                        !((ReactionItem)first).isMine,
                reactionsView.mineLast ?
                        ((ReactionItem)second).isMine:
                        !((ReactionItem)second).isMine
        );
    }

}
