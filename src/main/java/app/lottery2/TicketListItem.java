/*
 * FastAdapter item that shows one Ticket's number in a row inflated from layout_ticket_list_item.
 * createBinding checks the icon, status and ticketNumber ids in that order and builds a
 * LinearTextBinding from the root and the ticketNumber view. If any of them resolves to null, it
 * throws with that id's resource name. bindView writes the ticket number, and unbindView leaves
 * the views as they are.
 */
package app.lottery2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.Ticket;
import app.ui.binding.LinearTextBinding;

import com.torbenex.live.R;

import hl.Intrinsics;

import java.util.List;


import app.image3.w_2;

public final class TicketListItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<Ticket, LinearTextBinding> {
    public final Ticket item;

    @Override
    public int getType() {
        // FastAdapter uses this id as the RecyclerView view type for the item.
        return R.id.adapter_notification_item_id;
    }

    public TicketListItem(Ticket item) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public LinearTextBinding createBinding(LayoutInflater inflater, android.view.ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params; the RecyclerView
        // attaches the row itself.
        View root = inflater.inflate(R.layout.layout_ticket_list_item, parent, false);
        // missingId follows the id being checked, so the error names the view that failed.
        // Example: icon and status resolve but ticketNumber does not, which leaves missingId at
        // R.id.ticketNumber.
        int missingId = R.id.icon;
        // The icon and status results are only tested; the binding keeps just the root and the
        // ticketNumber view.
        if ((TextView) w_2.o(root, R.id.icon) != null) {
            missingId = R.id.status;
            if ((TextView) w_2.o(root, R.id.status) != null) {
                missingId = R.id.ticketNumber;
                TextView ticketNumber = (TextView) w_2.o(root, R.id.ticketNumber);
                if (ticketNumber != null) {
                    return new LinearTextBinding((LinearLayout) root, ticketNumber);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // The message holds the full resource name in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean equals(Object o) {
        return item.equals(o);
    }

    @Override
    public final int hashCode() {
        return item.hashCode();
    }

    @Override
    public void unbindView(LinearTextBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    @Override
    public void bindView(LinearTextBinding bind, List payloads) {
        Intrinsics.checkNotNullParameter(bind, "bind");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Payloads are ignored, so a partial update rewrites the whole number text.
        bind.textView.setText(item.getNumber());
    }
}
