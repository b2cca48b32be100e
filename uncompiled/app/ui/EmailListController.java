package app.ui;

import android.os.Bundle;
import android.view.View;

import adapter.GridSpacingDecoration;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ti.j_2;

import ui.a_2;

import util.AndroidVersionUtils;

/**
 * Binds EmailItem rows to a RecyclerView and hands each row the shared listener, selection
 * LiveData and lifecycle owner.
 */
public final class EmailListController {
    public final LifecycleOwner lifecycleOwner;
    public final Listener listener;
    public final Function3<View, EmailItem, Integer, Unit> onEmailAction;
    public final LiveData<ArrayList<EmailItem>> selectedEmails;
    public a_2<j_2<? extends RecyclerView.ViewHolder>> fastAdapter;

    public EmailListController(Function3<View, EmailItem, Integer, Unit> onEmailAction,
                               Listener listener,
                               v0_2 lifecycleOwner,
                               k0_2<ArrayList<EmailItem>> selectedEmails) {
        Intrinsics.checkNotNullParameter(selectedEmails, "selectedEmails");
        this.onEmailAction = onEmailAction;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.selectedEmails = selectedEmails;
    }

    /**
     * Must run before setItems, removeItems or clearItems, because those all use the fastAdapter
     * created here; calling them first throws NullPointerException.
     */
    public final void setup(Bundle savedInstanceState, RecyclerView recyclerView) {
        ui.b_2<j_2<? extends RecyclerView.ViewHolder>> itemAdapter = new ui.b_2<>();
        fastAdapter = new a_2<>(itemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(fastAdapter);
        int spacing = (int) AndroidVersionUtils.getDimension(recyclerView.getContext(), R.dimen.recycler_spacing);
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, spacing));
        ti.b_2.V(fastAdapter, savedInstanceState);
    }

    // Method to set the Email items to the adapter
    public final void setItems(List<EmailItem> emails) {
        Intrinsics.checkNotNullParameter(emails, "items");
        for (EmailItem item : emails) {
            // These three are set before the row is added because binding reads them. A row with
            // selectedEmails but no lifecycleOwner fails its null check.
            item.listener = listener;
            item.selectedEmails = selectedEmails;
            item.lifecycleOwner = lifecycleOwner;
            fastAdapter.X(item);
            // The stored position is what LongClickHandler reports, and it must be non-null there.
            item.position = fastAdapter.a(item.a);
        }
    }

    // Function to remove Email item from the adapter
    public final void removeItems(ArrayList<EmailItem> emails) {
        Intrinsics.checkNotNullParameter(emails, "emails");
        if (!emails.isEmpty()) {
            for (EmailItem item : emails) {
                Intrinsics.checkNotNullParameter(item, "item");
                int adapterPosition = fastAdapter.a0(item);
                int position = fastAdapter.b0(adapterPosition);
                // A negative result leaves the adapter unchanged for that item, so only
                // non-negative positions are removed.
                if (position >= 0) {
                    fastAdapter.c0(position);
                }
            }
        }
    }

    // Function to clear email items from the adapter
    public final void clearItems() {
        this.fastAdapter.Y();
    }

    /**
     * Interface to communicate actions back to the caller
     */
    public interface Listener {
        void onEmailLongClick(int position, EmailItem emailItem);
        void onSelectionCleared(); // Notify the listener when selection should be cleared
    }
}
