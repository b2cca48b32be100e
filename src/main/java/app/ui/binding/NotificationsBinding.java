/*
 * Holds the two notification lists and the NestedScrollView around them; nothing is looked up
 * here, the constructor only stores the given views.
 */
package app.ui.binding;

import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_notifications: the new and the earlier notifications lists.
 */
public final class NotificationsBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final RecyclerView newNotification;
    public final RecyclerView previousNotification;

    /**
     * Both lists are RecyclerViews passed side by side, so swapping the arguments compiles but
     * shows new items in the earlier list.
     */
    public NotificationsBinding(NestedScrollView rootView, RecyclerView newNotification, RecyclerView previousNotification) {
        this.rootView = rootView;
        this.newNotification = newNotification;
        this.previousNotification = previousNotification;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
