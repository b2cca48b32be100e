/*
 * Reacts to each new selection list for one email row and updates that row's look. It searches the
 * list for an item with the same id as this row's email. It shows the check mark and the highlight
 * colour on a match, restores the row's usual background on a miss, and falls back to the gray
 * bottom border when the list is null.
 */
package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.binding.EmailListItemBinding;

import com.torbenex.live.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionObserver extends Lambda implements Function1 {
    public final EmailListItemBinding binding;
    public final EmailItem email;

    public SelectionObserver(EmailListItemBinding binding, EmailItem email) {
        super(1);
        this.binding = binding;
        this.email = email;
    }

    // Highlights the row when its email is part of the current selection
    @Override
    public final Object invoke(Object obj) {
        // A null list is treated apart from an empty one: an empty list runs the search below,
        // finds nothing and restores the row's own background.
        ArrayList allEmails = (ArrayList) obj;
        if (allEmails != null) {
            EmailItem email = this.email;
            Iterator it = allEmails.iterator();
            Object selected;
            // Linear scan that stops at the first item with an equal id, or leaves selected null
            // when the iterator runs out.
            do {
                if (!it.hasNext()) {
                    selected = null;
                    break;
                }
                selected = it.next();
            } while (!Intrinsics.areEqual(((EmailItem) selected).item.getId(), email.item.getId()));
            if (selected != null) {
                this.binding.selectedIV.setVisibility(View.VISIBLE);
                View layout = this.binding.layout;
                Intrinsics.checkNotNullExpressionValue(layout, "binding.layout");
                int highlightColor = this.email.highlightColor;
                layout.setBackgroundColor(ContextCompat.getColor(layout.getContext(), highlightColor));
            } else {
                // Lets the row repaint its own unselected background before the check mark is
                // hidden.
                this.email.updateBackground(this.binding);
                this.binding.selectedIV.setVisibility(View.GONE);
            }
        } else {
            this.binding.layout.setBackgroundResource(R.drawable.border_bottom_gray);
            this.binding.selectedIV.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
