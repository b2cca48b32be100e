/*
 * Drives a search screen: the layout is inflated into a typed binding, the toolbar's home button
 * is enabled, the keyboard is requested for the search field, and listeners are set on the field's
 * editor action and on the close button. Results are shown in a RecyclerView through a
 * GameAdapter, which onCreate creates and attaches only while the adapter field is still null. The
 * ChatRoomViewModel is held in a ViewModelLazy set up in the constructor, so it is built from this
 * activity's store, factory and extras on first read.
 */
package com.torbenex.live.features.room.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityChatRoomSearchBinding;
import app.ui.binding.HeaderBinding;
import app.chat.EditorActionListener;
import app.ui.common.ActionClickListener;
import lookup.ViewLookup;
import app.chat.search.HiltBaseActivity;
import roomsearch.SearchResultListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.room.ChatRoomViewModel;

import internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import participant.GameAdapter;

import views.ViewExtensions;

import androidx.viewbinding.ViewBinding;

public final class ChatRoomSearchActivity extends HiltBaseActivity {
    public static final int defaultValue = 0;

    /**
     * Result-list adapter; it stays null until onCreate creates it, and a value already present at
     * that point is kept without being attached by onCreate.
     */
    public GameAdapter adapter;

    /**
     * Built once in the constructor; the view model itself is created on first read and kept in
     * this activity's ViewModelStore, so it outlives configuration changes.
     */
    public final ViewModelLazy viewModel;

    // Inflates the layout and binds its views; a missing required view fails with its resource name.
    @Override
    public final ViewBinding createBinding() {
        boolean attachToRoot = false;
        // With a null parent and attachToRoot false, the inflated root comes back detached, and
        // the success path casts it to CoordinatorLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_chat_room_search, null, attachToRoot);
        // Each lookup stores its id first, so when one returns null, the empty branch falls
        // through to the throw with id still naming that view. For example, a layout without
        // R.id.recycler passes the header bind and then fails, reporting the recycler's resource
        // name.
        int id = R.id.friendSearchCardView;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, id);
        if (constraintLayout == null) {
        } else {
            id = R.id.friendSearchCloseImageView;
            ImageButton imageButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (imageButton == null) {
            } else {
                id = R.id.friendSearchIconImageView;
                ImageButton imageButton2 = (ImageButton) ViewLookup.findChildViewById(view, id);
                if (imageButton2 == null) {
                } else {
                    id = R.id.input_search;
                    EditText editText = (EditText) ViewLookup.findChildViewById(view, id);
                    if (editText == null) {
                    } else {
                        id = R.id.layout_empty;
                        View view2 = ViewLookup.findChildViewById(view, id);
                        if (view2 == null) {
                        } else {
                            HeaderBinding headerBinding = HeaderBinding.bind(view2);
                            id = R.id.recycler;
                            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, id);
                            if (recyclerView == null) {
                            } else {
                                id = R.id.toolbar;
                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.findChildViewById(view, id);
                                if (materialToolbar == null) {
                                } else {
                                    return new ActivityChatRoomSearchBinding((CoordinatorLayout) view, imageButton, editText, headerBinding, recyclerView, materialToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The screen's binding, as getBinding(). */
    public final ViewBinding binding() {
        // onCreate casts this result to ActivityChatRoomSearchBinding, so getBinding must return
        // the object that createBinding built.
        return getBinding();
    }

    /** setupToolbar(toolbar), under the name onCreate calls. */
    public final app.chat2.ToolbarController toolbarHelper(MaterialToolbar toolbar) {
        return setupToolbar(toolbar);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Every view below is read through binding() after super.onCreate has run, not through a
        // cached field.
        super.onCreate(bundle);
        MaterialToolbar toolbar = ((ActivityChatRoomSearchBinding) binding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");

        // Only the home button is enabled on the controller that setupToolbar returns; no title is
        // set here.
        toolbarHelper(toolbar).setHomeButtonEnabled(true);
        EditText inputSearch = ((ActivityChatRoomSearchBinding) binding()).inputSearch;
        Intrinsics.checkNotNullExpressionValue(inputSearch, "views.inputSearch");
        
        // The keyboard is requested for the search field before its editor-action listener and the
        // close-button listener, both built around this activity, are set.
        ViewExtensions.showKeyboard(inputSearch);
        ((ActivityChatRoomSearchBinding) binding()).inputSearch.setOnEditorActionListener(new EditorActionListener(1, this));
        ((ActivityChatRoomSearchBinding) binding()).closeButton.setOnClickListener(new ActionClickListener(10, this));

        // The adapter is created once and attached to the result list together with the saved state.
        if(this.adapter == null) {
            this.adapter = new GameAdapter(new SearchResultListener(this), 4);
            RecyclerView recycler = ((ActivityChatRoomSearchBinding) binding()).recycler;
            Intrinsics.checkNotNullExpressionValue(recycler, "views.recycler");
            // The bundle handed on is onCreate's saved state, which is null on a first launch and
            // non-null when the activity is recreated.
            this.adapter.attach(bundle, recycler);
        }
    }

    public ChatRoomSearchActivity() {
        final ComponentActivity componentActivity = this;
        // None of the three providers runs here; each is invoked only when viewModel is first
        // read.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChatRoomViewModel.class), new ViewModelStoreProvider(componentActivity), new ViewModelFactoryProvider(componentActivity), new ExtrasProvider(componentActivity));
    }

    /** BaseActivity inflates the views through createBinding. */
    @Override
    public final ViewBinding getViews() {
        // Each call inflates a fresh layout and builds a new binding instead of returning a cached
        // one.
        return createBinding();
    }
}
