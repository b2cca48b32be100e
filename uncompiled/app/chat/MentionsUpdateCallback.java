package app.chat;

import app.error.SmartError;
import app.model3.User2;
import app.users.list.UserItem;
import java.io.Serializable;
import java.util.List;
import participant.ParticipantItem;

/**
 * Only the third list is used. Unlike the gift variant, no loaded flag is set.
 */
public final class MentionsUpdateCallback extends kotlin.jvm.internal.Lambda<vk.k_2>
        implements gl.r_2<List<? extends ParticipantItem>, List<? extends UserItem>, List<? extends User2>, SmartError, vk.k_2> {
    public final ChatFragment owner;

    @Override
    public final Object v(Object object, Object object2, Object object3, Serializable serializable) {
        List mentionUsers = (List) object3;
        ChatFragment fragment = this.owner;
        fragment.mentionUsers = ChatFragment.buildMentionList(fragment, mentionUsers);
        // The adapter is refreshed only when this check on the mention query is false. Otherwise
        // the list is only stored.
        if (!ol.j_2.c1(this.owner.getMentionQuery())) {
            ChatFragment current = this.owner;
            androidx.recyclerview.widget.v_2 adapter = current.mentionsAdapter;
            adapter.I(current.mentionUsers);
        }
        return vk.k_2.a;
    }

    public MentionsUpdateCallback(ChatFragment chatFragment) {
        super(4);
        this.owner = chatFragment;
    }
}
