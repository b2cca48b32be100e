/*
 * Callback for a page of user items. Errors go to handleAuthResult, and a non-empty page is
 * appended through appendRecentItems. A null or empty page instead sets the content view's padding
 * to zero. Unlike the recent-message loader, it leaves the loading indicator unchanged.
 */
package app.chat.friends;

import java.util.LinkedList;

import app.error.SmartError;
import app.ui.binding.RoomsAdapter;

public final class ListPaddingHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<LinkedList<app.home.adapter.UserItem>, SmartError, kotlin.Unit> {
    public final FriendsFragment fragment;

    public ListPaddingHandler(FriendsFragment friendsFragment) {
        super(2);
        this.fragment = friendsFragment;
    }

    @Override
    public final kotlin.Unit invoke(LinkedList<app.home.adapter.UserItem> obj, SmartError obj2) {
        LinkedList linkedList = (LinkedList) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError);
        } else {
            // For example, an empty page sets isLoadingMore to true and removes the padding, while
            // a page of 5 users sets it to false and appends them.
            this.fragment.isLoadingMore = linkedList == null || linkedList.isEmpty();
            if (!(linkedList == null || linkedList.isEmpty())) {
                FriendsFragment.appendRecentItems(this.fragment, linkedList);
            } else {
                // The fragment's view binding must exist here; it is cast to RoomsAdapter to reach
                // contentView.
                androidx.viewbinding.ViewBinding viewBinding = this.fragment.getViews();
                hl.i_2.c(viewBinding);
                ((RoomsAdapter) viewBinding).contentView.setPadding(0, 0, 0, 0);
            }
        }
        return vk.k_2.a;
    }
}
