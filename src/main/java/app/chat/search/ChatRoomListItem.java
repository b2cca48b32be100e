/*
 * FastAdapter item that wraps one ChatRoom and shows it through a view binding for the chat room
 * row layout. createBinding inflates the row and collects its capacity, info and name views, with
 * the card as the root. bindView fills those views from the room: its name, its HTML description,
 * and the user count over the capacity. Hash codes delegate to the wrapped room.
 */
package app.chat.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

import app.ui.binding.ChatRoomItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ChatRoom;
import app.files.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ChatRoomListItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<ChatRoom, ChatRoomItemBinding> {
    public final ChatRoom room;

    public ChatRoomListItem(ChatRoom room) {
        super(room);
        Intrinsics.checkNotNullParameter(room, "item");
        this.room = room;
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    @Override
    public final int getType() {
        // This constant layout id tells FastAdapter which view type the row uses.
        return R.id.adapter_chat_room_item_id;
    }

    @Override
    public final ChatRoomItemBinding createBinding(LayoutInflater inflater, android.view.ViewGroup parent) {
        View root = inflater.inflate(R.layout.chat_room_item, parent, false);
        // Bind the inflated layout's child views, failing on the first one that is missing.
        int missingId = R.id.capacity;
        TextView capacity = (TextView) z5.w_2.o(root, R.id.capacity);
        if (capacity != null) {
            // missingId always holds the id being looked up, so the exception below names the
            // first view that was absent.
            missingId = R.id.info;
            MaterialTextView info = (MaterialTextView) z5.w_2.o(root, R.id.info);
            if (info != null) {
                // The root view is the card itself, so it is passed as both the binding root and
                // the card field.
                MaterialCardView card = (MaterialCardView) root;
                missingId = R.id.name;
                MaterialTextView name = (MaterialTextView) z5.w_2.o(root, R.id.name);
                if (name != null) {
                    return new ChatRoomItemBinding(card, capacity, info, card, name);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean equals(Object obj) {
        return room.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Rooms that hash equally give items with equal hashes.
        return room.hashCode();
    }

    @Override
    public final void bindView(ChatRoomItemBinding binding, List payloads) {
        ChatRoomItemBinding binding2 = (ChatRoomItemBinding) binding;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        binding2.name.setText(room.getName());
        // The description is rendered as HTML, not as plain text.
        binding2.info.setText(StringUtils.fromHtml(room.getDescription()));
        TextView textView = binding2.capacity;
        List users = room.getUsers();
        // The room must carry a non-null user list, or binding throws here.
        Intrinsics.checkNotNull(users);
        // The row shows occupancy as current users over capacity: 3 users in a room of capacity 10
        // gives "3/10".
        textView.setText(users.size() + "/" + room.getCapacity());
    }

    @Override
    public final void unbindView(ChatRoomItemBinding binding) {
        // Unbinding only checks the argument; the views keep their text until they are bound
        // again.
        Intrinsics.checkNotNullParameter((ChatRoomItemBinding) binding, "binding");
    }
}
