package participant;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.files.StringUtils;
import app.ui.binding.UserItemBinding;
import app.users.list.UserItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A list of UserItem rows in a RecyclerView. A row click reports its position to onItemClick
 * (which may be null); a click on a row's photo, options button or body reports that view and the
 * item to onViewClick. attach must run before the other methods.
 */
public final class BridgeTableAdapter {
    public final Function1 onItemClick;
    public final Function2 onViewClick;
    public FastItemAdapter<UserItem> fastAdapter;
    public RecyclerView recyclerView;

    public BridgeTableAdapter(Function1 onItemClick, Function2 onViewClick) {
        this.onItemClick = onItemClick;
        this.onViewClick = onViewClick;
    }

    /** Shows the rows in recyclerView, which may be a list built again for the same screen. */
    public final void showIn(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(fastAdapter);
    }

    public final void attach(Bundle savedInstanceState, RecyclerView recyclerView) {
        fastAdapter = new FastItemAdapter<>();
        showIn(recyclerView);
        fastAdapter.withSavedInstanceState(savedInstanceState);
        // The friends list's filter box (app.friendrequests.SearchTextWatcher) keeps the rows whose
        // shown name or username holds the typed text, in any case.
        fastAdapter.getItemFilter().setFilterPredicate((item, constraint) -> {
            String typed = StringUtils.toStringOrEmpty(constraint).trim().toLowerCase(Locale.ROOT);
            return StringUtils.toStringOrEmpty(item.getDisplayName()).toLowerCase(Locale.ROOT).contains(typed)
                    || StringUtils.toStringOrEmpty(item.user.getUsername()).toLowerCase(Locale.ROOT).contains(typed);
        });
        fastAdapter.setOnClickListener((view, adapter, item, position) -> {
            if (onItemClick != null) {
                onItemClick.invoke(position);
            }
            return false;
        });
        fastAdapter.addEventHook(new ClickEventHook<UserItem>() {
            @Override
            public List<View> onBindMany(RecyclerView.ViewHolder viewHolder) {
                List<View> views = new ArrayList<>();
                if (viewHolder instanceof BindingViewHolder) {
                    Object binding = ((BindingViewHolder<?>) viewHolder).getBinding();
                    if (binding instanceof UserItemBinding) {
                        UserItemBinding userItemBinding = (UserItemBinding) binding;
                        views.add(userItemBinding.getRoot());
                        views.add(userItemBinding.avatarView);
                        views.add(userItemBinding.optionsView);
                    }
                }
                return views;
            }

            @Override
            public void onClick(View view, int position, FastAdapter<UserItem> adapter, UserItem item) {
                onViewClick.invoke(view, item);
            }
        });
    }

    /** Same as attach, for screens that restore a saved list. */
    public final void restoreState(Bundle savedInstanceState, RecyclerView recyclerView) {
        attach(savedInstanceState, recyclerView);
    }

    /** Redraws the row of item after its user changed. */
    public final void bindUser(UserItem item) {
        int position = fastAdapter.getAdapterPosition(item);
        if (position >= 0) {
            fastAdapter.notifyAdapterItemChanged(position);
        }
    }

    public final void saveInstanceState(Bundle outState) {
        fastAdapter.saveInstanceState(outState);
    }

    public final void setItems(List<UserItem> items) {
        fastAdapter.set(items);
    }

    /** setItems under the name the chat screen's participants callback calls. */
    public final void setUsers(List<UserItem> users) {
        setItems(users);
    }

    public final int positionOf(UserItem item) {
        return fastAdapter.getAdapterPosition(item);
    }

    public final void remove(UserItem item) {
        int position = fastAdapter.getAdapterPosition(item);
        if (position >= 0) {
            fastAdapter.remove(position);
        }
    }
}
