/*
 * Takes the mention list from the third argument, rebuilds it and stores it on the owning
 * fragment, marks the balloon as showing, and passes the list to the gift mention adapter.
 */
package app.chat;

import app.error.SmartError;
import app.model3.User2;
import app.users.list.UserItem;
import java.io.Serializable;
import java.util.List;
import participant.ParticipantItem;

public final class GiftMentionsUpdateCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function4 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object serializable) {
        List mentionUsers = (List) object3;
        ChatFragment fragment = this.owner;
        fragment.pendingMessages = ChatFragment.buildMentionList(fragment, mentionUsers);
        fragment.isBalloonShowing = true;
        // The adapter gets the new list only when ol.j_2.c1 returns false for the current mention
        // query. The stored list is updated either way.
        if (!ol.j_2.c1(fragment.getMentionQuery())) {
            participant.MentionAdapter adapter = fragment.mentionsAdapterGift;
            adapter.submitList(fragment.pendingMessages);
        }
        return vk.k_2.a;
    }

    public GiftMentionsUpdateCallback(ChatFragment chatFragment) {
        super(4);
        this.owner = chatFragment;
    }
}
