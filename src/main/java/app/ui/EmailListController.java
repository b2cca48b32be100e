/*
 * Sets up a RecyclerView list of EmailItem rows backed by FastAdapter, then adds, removes or
 * clears those rows. Every added item is wired to the same listener, lifecycle owner and shared
 * LiveData selection, so all rows report to one place and read one selection. Each item also
 * stores its own list position, which its long click reports. setup must run before the other
 * methods, because it creates fastAdapter and they call it without a null check.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import adapter.GridSpacingDecoration;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.IItem;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.util.AndroidVersionUtils;

public final class EmailListController {
    public final LifecycleOwner lifecycleOwner;
    public final Listener listener;
    public final Function3<View, EmailItem, Integer, Unit> onEmailAction;
    public final LiveData<ArrayList<EmailItem>> selectedEmails;
    /**
     * Stays null until setup runs.
     */
    public FastItemAdapter<IItem<? extends RecyclerView.ViewHolder>> fastAdapter;

    public EmailListController(Function3<View, EmailItem, Integer, Unit> onEmailAction,
                               Listener listener,
                               LifecycleOwner lifecycleOwner,
                               LiveData<ArrayList<EmailItem>> selectedEmails) {
        Intrinsics.checkNotNullParameter(selectedEmails, "selectedEmails");
        this.onEmailAction = onEmailAction;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.selectedEmails = selectedEmails;
    }

    public final void setup(Bundle savedInstanceState, RecyclerView recyclerView) {
        ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> itemAdapter = new ItemAdapter<>();
        fastAdapter = new FastItemAdapter<>(itemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(fastAdapter);
        // Converts the spacing dimension to pixels, and the decoration puts that gap between rows
        // of the one-column list.
        int spacing = (int) AndroidVersionUtils.toPixels(recyclerView.getContext(), R.dimen.recycler_spacing);
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, spacing));
        // Restores adapter state saved in the bundle, so it runs after the adapter has been
        // created and attached.
        fastAdapter.withSavedInstanceState(savedInstanceState);
    }

    // Method to set the Email items to the adapter
    public final void setItems(List<EmailItem> emails) {
        Intrinsics.checkNotNullParameter(emails, "items");
        for (EmailItem item : emails) {
            // Gives every row the controller's shared references, so its clicks and selection
            // highlight reach this screen's listener and selection data.
            item.listener = listener;
            item.selectedEmails = selectedEmails;
            item.lifecycleOwner = lifecycleOwner;
            fastAdapter.add(item);
            // The position is read back after the add, so it is the row's index once it is in the
            // list, e.g. the third item added to an empty list gets 2.
            item.position = fastAdapter.getPosition(item.getIdentifier());
        }
    }

    // Function to remove Email item from the adapter
    public final void removeItems(ArrayList<EmailItem> emails) {
        Intrinsics.checkNotNullParameter(emails, "emails");
        // An empty list is skipped, so the renumbering pass below does not run.
        if (!emails.isEmpty()) {
            for (EmailItem item : emails) {
                Intrinsics.checkNotNullParameter(item, "item");
                int adapterPosition = fastAdapter.getAdapterPosition(item);
                int position = fastAdapter.getGlobalPosition(adapterPosition);
                // A negative position means the item was not found in the adapter, so it is
                // skipped rather than passed to remove.
                if (position >= 0) {
                    fastAdapter.remove(position);
                }
            }
            // The rows left keep the positions they now have, which their clicks report.
            for (int i = 0; i < fastAdapter.getAdapterItemCount(); i++) {
                ((EmailItem) fastAdapter.getAdapterItem(i)).position = i;
            }
        }
    }

    // Function to clear email items from the adapter
    public final void clearItems() {
        this.fastAdapter.clear();
    }

    /**
     * Interface to communicate actions back to the caller
     */
    public interface Listener {
        /**
         * Receives the row index and the item that was long-pressed.
         */
        void onEmailLongClick(int position, EmailItem emailItem);
        void onSelectionCleared(); // Notify the listener when selection should be cleared
    }
}
