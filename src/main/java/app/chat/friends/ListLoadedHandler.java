/*
 * Callback for a page of recent-message items. An error is passed to
 * FriendsFragment.handleAuthResult, while a result sets isLoadingMore and appends any items
 * through appendRecentItems. In every case the loading indicator is hidden afterwards.
 */
package app.chat.friends;

import java.util.LinkedList;

import app.error.SmartError;
import app.ui.common.InWeBaseFragment;

public final class ListLoadedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<LinkedList<app.home.adapter.RecentMessageItem>, SmartError, kotlin.Unit> {
    public final FriendsFragment fragment;

    public ListLoadedHandler(FriendsFragment friendsFragment) {
        super(2);
        this.fragment = friendsFragment;
    }

    @Override
    public final kotlin.Unit invoke(LinkedList<app.home.adapter.RecentMessageItem> obj, SmartError obj2) {
        LinkedList linkedList = (LinkedList) obj;
        SmartError smartError = (SmartError) obj2;
        if (smartError != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError);
        } else {
            // isLoadingMore becomes true exactly when the page is null or empty. For example, a
            // page of 3 items sets it to false and appends them, while an empty page sets it to
            // true and appends nothing.
            this.fragment.isLoadingMore = linkedList == null || linkedList.isEmpty();
            if (!(linkedList == null || linkedList.isEmpty())) {
                FriendsFragment.appendRecentItems(this.fragment, linkedList);
            }
        }
        InWeBaseFragment baseFragment = this.fragment;
        int i = FriendsFragment.MARKER;
        baseFragment.showLoading(null, false);
        return vk.k_2.a;
    }
}
