/*
 * Handles a room participants result in which participants are the first argument, users the
 * second and an error the fourth. An error opens a one-button dialog with its message. Otherwise
 * the participants container is made visible and each non-null list is pushed to its adapter.
 */
package app.chat;

import android.view.View;

import app.error.SmartError;
import app.model3.User2;
import app.ui.common.SimpleDialogFragment;
import app.users.list.UserItem;
import java.io.Serializable;
import java.util.List;
import participant.ParticipantItem;
import participant.GameAdapter;
import participant.BridgeTableAdapter;

public final class ParticipantsListCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function4 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object serializable) {
        List participants = (List) object;
        List users = (List) object2;
        SmartError error = (SmartError) serializable;
        if (error != null) {
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_error, "Room Participants", error.message, "OK", 16).showIn(this.owner);
        } else {
            ChatFragment.getBinding(this.owner).participantsContainer.setVisibility(View.VISIBLE);
            ChatFragment fragment = this.owner;
            // The game adapter's items are cleared and then re-added, so a new result replaces the
            // old one. A null list leaves the previous items in place.
            if (participants != null) {
                GameAdapter adapter = fragment.getGameAdapter();
                adapter.fastAdapter.clear();
                adapter.fastAdapter.add(participants);
            }
            if (users != null) {
                BridgeTableAdapter usersAdapter = fragment.getBridgeTableAdapter();
                usersAdapter.setUsers(users);
            }
        }
        return vk.k_2.a;
    }

    public ParticipantsListCallback(ChatFragment chatFragment) {
        super(4);
        this.owner = chatFragment;
    }
}
