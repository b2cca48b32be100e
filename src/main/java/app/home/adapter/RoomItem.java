/*
 * Shows one chat room as a FastAdapter list row with a title and a member count, and can sit under
 * a parent item through the ISubItem parent link. createView inflates the row and keeps the
 * binding on the item, and getViewHolder wraps that same binding, so createView must run on this
 * item before getViewHolder. bindView fills the row from the room. Personal rooms get a title with
 * the current user's name cut out and no count, other rooms show their name and a count/capacity
 * line, and the new-message flag picks the row background. Hash and equality both come from the
 * wrapped room.
 */
package app.home.adapter;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.model3.ChatRoom;
import app.model3.User2;
import app.ui.binding.ToggleRootBinding;
import session.SessionStore;

import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.mikepenz.fastadapter.IParentItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import kotlin.text.StringsKt;

public final class RoomItem extends AbstractItem<RoomItem.RoomViewHolder> implements ISubItem<RoomItem.RoomViewHolder> {
    public static final class RoomViewHolder extends RecyclerView.ViewHolder {
        public final ToggleRootBinding binding;

        public RoomViewHolder(ToggleRootBinding binding) {
            super((LinearLayoutCompat) binding.rootView);
            this.binding = binding;
        }
    }

    public long itemId;
    public final ChatRoom room;

    public SessionStore pref;

    public ToggleRootBinding binding;

    public IParentItem<?> parent;

    public RoomItem(ChatRoom chatRoom) {
        Intrinsics.checkNotNullParameter(chatRoom, "input");
        this.room = chatRoom;
        // The default identifier is the room's hash through hashCode, so two items whose rooms
        // hash alike share an identifier until setIdentifier changes one of them.
        this.itemId = (long) hashCode();
    }

    @Override
    public long getIdentifier() {
        return this.itemId;
    }

    @Override
    public int getType() {
        return R.id.adapter_room_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_home_room_item;
    }

    @Override
    public IParentItem<?> getParent() {
        return this.parent;
    }

    @Override
    public void setParent(IParentItem<?> parent) {
        this.parent = parent;
    }

    @Override
    public int hashCode() {
        return this.room.hashCode();
    }

    @Override
    public void setIdentifier(long j) {
        this.itemId = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, and only the two room ids are compared; areEqual also
        // treats two null ids as equal.
        if (obj != null && Intrinsics.areEqual(RoomItem.class, obj.getClass())) {
            return Intrinsics.areEqual(this.room.getId(), ((RoomItem) obj).room.getId());
        }
        return false;
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_home_room_item, viewGroup, false);
        // id always holds the last view id looked up, so the failure path below can name the child
        // that was missing.
        int id = R.id.count;
        MaterialTextView countView = ViewBindings.findChildViewById(itemView, id);
        if (countView != null) {
            id = R.id.name;
            MaterialTextView nameView = ViewBindings.findChildViewById(itemView, id);
            if (nameView != null) {
                LinearLayoutCompat rootLayout = (LinearLayoutCompat) itemView;
                // The root layout is passed twice, so the third view, whose background bindView
                // swaps, is the row itself; the count view becomes firstView and the name view
                // becomes secondView.
                this.binding = new ToggleRootBinding(rootLayout, countView, nameView, rootLayout, 1);
                // pref is created here, or by bindView when createView never ran on this item.
                pref = new SessionStore(context);
                ToggleRootBinding bind = this.binding;
                if (bind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
                LinearLayoutCompat root = (LinearLayoutCompat) bind.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "bind.root");
                return root;
            }
        }
        // Reached when either the count or the name child is absent; the exception message carries
        // that view's resource name.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RoomViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        ToggleRootBinding bind = this.binding;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        return new RoomViewHolder(bind);
    }

    @Override
    public void bindView(RoomViewHolder roomViewHolder, List<?> list) {
        Intrinsics.checkNotNullParameter(roomViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(roomViewHolder, list);

        // Exact, case-sensitive match on the room type string decides between the personal layout
        // and the group layout.
        if (Intrinsics.areEqual(this.room.getType(), "Personal")) {
            MaterialTextView materialTextView = (MaterialTextView) roomViewHolder.binding.secondView;
            String name = this.room.getName();
            // Takes the text after the first colon, or the whole name when there is none:
            // "x:alice_bob" gives "alice_bob", and "alice_bob" stays "alice_bob".
            String format = StringsKt.substringAfter(name, ":", name);
            // Lazily built from the holder's context when this item was bound without its own
            // createView call.
            if (this.pref == null) {
                this.pref = new SessionStore(roomViewHolder.binding.getRoot().getContext());
            }
            SessionStore sessionStore = this.pref;
            if (sessionStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            User2 user = sessionStore.getUser();
            String id2 = user != null ? user.getId() : null;
            // Throws if no user is stored or the user has no id; parseInt below also throws if the
            // id is not numeric.
            Intrinsics.checkNotNull(id2);
            // Part of the room name that belongs to the current user and is removed from the title
            StringBuilder str2B = new StringBuilder();
            // Owner builds "alice_" and others build "_alice" for user alice; every occurrence is
            // then removed, so "alice_bob" shows "bob" to the owner and "bob_alice" shows "bob" to
            // the other member.
            if (Integer.parseInt(id2) == this.room.getOwner()) {
                SessionStore currentStore = this.pref;
                if (currentStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
                User2 currentUser = currentStore.getUser();
                String username = currentUser != null ? currentUser.getUsername() : null;
                Intrinsics.checkNotNull(username);
                str2B.append(username).append('_');
            } else {
                str2B.append('_');
                SessionStore currentStore = this.pref;
                if (currentStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
                User2 currentUser = currentStore.getUser();
                String username = currentUser != null ? currentUser.getUsername() : null;
                Intrinsics.checkNotNull(username);
                str2B.append(username);
            }
            materialTextView.setText(format.replace(str2B.toString(), ""));
            ((MaterialTextView) roomViewHolder.binding.firstView).setVisibility(View.GONE);
        } else {
            ((MaterialTextView) roomViewHolder.binding.secondView).setText(this.room.getName());
            ((MaterialTextView) roomViewHolder.binding.secondView).setText(this.room.getName());
            ((MaterialTextView) roomViewHolder.binding.firstView).setText(roomViewHolder.binding.getRoot().getContext().getString(R.string.format_room_count, Integer.valueOf(this.room.getUserCount()), Integer.valueOf(this.room.getCapacity())));
            ((MaterialTextView) roomViewHolder.binding.firstView).setVisibility(View.VISIBLE);
        }

        // The background is set on every bind in both branches, so a recycled row never keeps the
        // previous room's highlight.
        if (this.room.isNewMessage()) {
            ((LinearLayoutCompat) roomViewHolder.binding.thirdView).setBackground(ContextCompat.getDrawable(((LinearLayoutCompat) roomViewHolder.binding.rootView).getContext(), R.drawable.background_rect_current_chat_yellow));
        } else {
            ((LinearLayoutCompat) roomViewHolder.binding.thirdView).setBackground(ContextCompat.getDrawable(((LinearLayoutCompat) roomViewHolder.binding.rootView).getContext(), R.drawable.background_rect_current_room_bg_white));
        }
    }

    @Override
    public void unbindView(RoomViewHolder roomViewHolder) {
        // Only the two texts are cleared; the count visibility and the background are left for the
        // next bindView to set.
        Intrinsics.checkNotNullParameter(roomViewHolder, "holder");
        ((MaterialTextView) roomViewHolder.binding.secondView).setText((CharSequence) null);
        ((MaterialTextView) roomViewHolder.binding.firstView).setText((CharSequence) null);
    }
}
