/*
 * Keyboard action listener for the friend search field. When the search action is pressed, it runs
 * a user search with the field's current text.
 */
package app.friends;

import android.view.KeyEvent;

import android.widget.TextView;

import app.ui.binding.SearchFriendsBinding;

import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

import hl.Intrinsics;

public final class SearchFriendsEditorListener implements TextView.OnEditorActionListener {
    public final SearchFriendsActivity activity;

    public SearchFriendsEditorListener(SearchFriendsActivity searchFriendsActivity) {
        this.activity = searchFriendsActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        SearchFriendsActivity searchFriendsActivity = this.activity;
        int stability = SearchFriendsActivity.DEFAULT_SEARCH_VALUE;
        Intrinsics.f(searchFriendsActivity, "this$0");
        // 3 is the IME "search" action
        if (actionId == 3) {
            // The text is passed unchanged, so an empty field still calls searchUsers.
            searchFriendsActivity.searchUsers(((SearchFriendsBinding) searchFriendsActivity.getBinding()).inputSearch.getText().toString());
            handled = true;
        } else {
            handled = false;
        }
        // Returning true consumes the search action. Every other action returns false and is left
        // to the editor's default handling.
        return handled;
    }
}
