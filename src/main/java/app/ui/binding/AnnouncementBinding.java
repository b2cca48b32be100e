package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds activity_announcement, one announcement: its content, date, title, picture and the
 * toolbar. AnnouncementActivity looks the views up and hands them over in this order.
 */
public final class AnnouncementBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView content;
    public final TextView date;
    public final TextView title;
    public final ImageView ivAnnouncement;
    public final MaterialToolbar toolbar;

    public AnnouncementBinding(CoordinatorLayout root, TextView content, TextView date, TextView title, ImageView ivAnnouncement, MaterialToolbar toolbar) {
        this.root = root;
        this.content = content;
        this.date = date;
        this.title = title;
        this.ivAnnouncement = ivAnnouncement;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
