/*
 * Holds the friends list's views; with no inflate or bind here, the caller finds the root and the
 * four views and passes them to the public constructor, which stores them as given.
 */
package com.torbenex.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_friends that the friends list uses: the friend count, the search field with
 * its clear button, and the list.
 */
public final class FriendsBinding implements ViewBinding {
    /**
     * rootView is public as well as returned by getRoot, which hands it back typed only as View.
     */
    public final LinearLayoutCompat rootView;
    public final TextView count;
    public final ImageButton friendSearchCloseImageView;
    public final EditText inputSearch;
    public final RecyclerView recycler;

    /**
     * Nothing here checks for null, so a view passed as null stays null until something uses it.
     */
    public FriendsBinding(LinearLayoutCompat rootView, TextView count, ImageButton friendSearchCloseImageView,
                          EditText inputSearch, RecyclerView recycler) {
        this.rootView = rootView;
        this.count = count;
        this.friendSearchCloseImageView = friendSearchCloseImageView;
        this.inputSearch = inputSearch;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
