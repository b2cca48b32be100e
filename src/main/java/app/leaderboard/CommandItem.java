/*
 * Shows one Snippet as a command row. createBinding inflates the command layout and checks that
 * its text view exists; bindView writes the snippet's short code, prefixed with a slash, into that
 * view. getType gives FastAdapter one view type for every command row, and CommandClickHook
 * recognises these rows by their CommandItemBinding.
 */
package app.leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import java.util.List;

import app.model3.Snippet;
import app.ui.binding.CommandItemBinding;

public final class CommandItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<Snippet, CommandItemBinding> {
    public final Snippet item;

    public CommandItem(Snippet item){
        super(item);
        this.item = item;
    }

    @Override
    public final int getType() {
        return R.id.adapter_command_item_id;
    }

    @Override
    public final int hashCode() {
        return item.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return hl.i_2.a(item, o) ;
    }

    @Override
    public final void bindView(CommandItemBinding binding, List payloads) {
        CommandItemBinding b = (CommandItemBinding) binding;
        // A short code of "help" is shown as "/help".
        StringBuilder s = new StringBuilder().append('/');
        b.giftItemActivityTextView.setText(s.append(this.item.getShort_code()).toString());
    }

    @Override
    public final void unbindView(CommandItemBinding binding) {
        // Nothing to release.
    }

    @Override
    public final CommandItemBinding createBinding(LayoutInflater inflater, android.view.ViewGroup parent) {
        // The layout is inflated with attachToRoot false, so the parent only supplies layout
        // parameters and the RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.layout_command_item, parent, false);
        TextView textView = (TextView) z5.w_2.o(itemView, R.id.giftItemActivityTextView);
        // Failing here, with the resource name of the missing id, stops a layout that lacks the
        // text view at creation rather than at the first bind.
        if (textView == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.giftItemActivityTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The root view is passed both as the binding root and as commandItemLayout, which
            // CommandClickHook uses as the click target. The layout's root must therefore be a
            // LinearLayout.
            return new CommandItemBinding((LinearLayout)itemView, textView, (LinearLayout)itemView);
        }
    }
}
