/*
 * Builds a reactions panel and binds its four child views in one step. Unlike a two-flag inflate,
 * it adds the panel to the given parent every time and looks the views up directly with
 * findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

/**
 * The views of a user-reactions panel (R.layout.inwe_ui_user_reactions_view): title, reactions
 * count label, the per-type counts row and the list of users who reacted.
 */
public final class UserReactionsViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView label;
    public final RecyclerView countsRecyclerView;
    public final RecyclerView reactionsRecyclerView;

    public UserReactionsViewBinding(LinearLayout root, TextView title, TextView label,
                                    RecyclerView countsRecyclerView, RecyclerView reactionsRecyclerView) {
        this.root = root;
        this.title = title;
        this.label = label;
        this.countsRecyclerView = countsRecyclerView;
        this.reactionsRecyclerView = reactionsRecyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the panel and adds it to parent.
     */
    public static UserReactionsViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed with attachToRoot false so the layout's own parameters apply and
        // the panel itself is returned, which the cast to LinearLayout needs. The parent must be
        // non-null for the addView below.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.inwe_ui_user_reactions_view, parent, false);
        parent.addView(root);
        // findViewById returns null for an id absent from the layout, so a missing child leaves
        // that field null instead of throwing.
        return new UserReactionsViewBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.label),
                root.findViewById(R.id.countsRecyclerView), root.findViewById(R.id.reactionsRecyclerView));
    }
}
