package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout_announcement_list_item, one announcement in the list. AnnouncementItem looks the
 * views up and hands them over in this order.
 */
public final class AnnouncementItemBinding implements ViewBinding {
    public final CardView root;
    public final TextView content;
    public final TextView date;
    public final TextView title;
    public final TextView detailsAction;

    public AnnouncementItemBinding(CardView root, TextView content, TextView date, TextView title, TextView detailsAction) {
        this.root = root;
        this.content = content;
        this.date = date;
        this.title = title;
        this.detailsAction = detailsAction;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
