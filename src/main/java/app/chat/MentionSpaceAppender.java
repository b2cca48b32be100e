/*
 * Kotlin one-argument lambda run with a chosen user to insert that user's name into the chat
 * input. It takes the current input as transformed by ol.n_2.N1 with a space, appends a space, the
 * username from the item's getUser() and a trailing space, and writes the result back through
 * setInputText.
 */
package app.chat;

import app.model3.User2;
import kotlin.jvm.functions.Function1;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.Unit;

public final class MentionSpaceAppender extends Lambda<Unit> implements Function1<User2, Unit> {

    public final ChatFragment fragment;

    public MentionSpaceAppender(ChatFragment chatFragment) {
        super(1);
        this.fragment = chatFragment;
    }

    @Override
    public Unit invoke(User2 user) {
        User2 user2 = user;
        Intrinsics.f(user2, "item");
        final ChatFragment chatFragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ChatFragment.delegatedProperties;
        String prefix = ol.n_2.N1(chatFragment.getInputText(), " ");
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(' ');
        User2 user3 = user2.getUser();
        // A null getUser() appends the literal text "null", giving " null " after the prefix.
        sb.append(user3 != null ? user3.getUsername() : null);
        sb.append(' ');
        chatFragment.setInputText(sb.toString());

        return Unit.INSTANCE;
    }

}
