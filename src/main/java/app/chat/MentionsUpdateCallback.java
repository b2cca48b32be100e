/*
 * Takes the mention list from the third argument, rebuilds it, stores it in the owning fragment's
 * messages field and passes it to the mention adapter. Unlike the gift variant, it sets no balloon
 * flag.
 */
package app.chat;

import app.error.SmartError;
import app.model3.User2;
import app.users.list.UserItem;
import java.io.Serializable;
import java.util.List;
import participant.ParticipantItem;

public final class MentionsUpdateCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function4 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object serializable) {
        List mentionUsers = (List) object3;
        ChatFragment fragment = this.owner;
        fragment.messages = ChatFragment.buildMentionList(fragment, mentionUsers);
        // The adapter gets the new list only when ol.j_2.c1 returns false for the mention query.
        // The stored list is updated either way.
        if (!ol.j_2.c1(this.owner.getMentionQuery())) {
            ChatFragment current = this.owner;
            participant.MentionAdapter adapter = current.mentionsAdapter;
            adapter.submitList(current.messages);
        }
        return vk.k_2.a;
    }

    public MentionsUpdateCallback(ChatFragment chatFragment) {
        super(4);
        this.owner = chatFragment;
    }
}
