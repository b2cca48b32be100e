/*
 * Runs a friend search screen. A query, such as the SEARCH_FRIEND_EXTRA intent string read in
 * onCreate, goes to searchUsers. That method calls UserViewModel.searchUsers with a progress
 * callback and a result callback; the result callback shows errors, fills BridgeTableAdapter and
 * toggles an empty-state message. Choices from the UserOptionsSheet come back through the
 * SelectionListener overrides. Block and friend request go through the view model on the main
 * thread via appExecutors, while credit transfer, email and profile open other screens with a
 * RoomJoinRequest naming the user. The profile is opened for result 110, which onActivityResult
 * handles the same way as the friends pager.
 */
package com.torbenex.live.features.friends.activity;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import participant.BridgeTableAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.HeaderBinding;
import app.ui.binding.SearchFriendsBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;
import com.torbenex.live.features.email.activity.ComposeEmailActivity;
import com.torbenex.live.features.myaccount.TransferCreditActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import app.error.AppExecutors;
import app.error.SmartError;

import app.model3.ChatRoom;
import app.model3.User2;


import app.friends.SearchFriendsRefreshCallback;
import app.friends.SearchFriendsResultHandler;
import app.friends.NoOpIntCallback;
import app.friends.SearchFriendsFilterHandler;
import app.friends.SearchFriendsResultObserver;
import app.friends.SearchFriendsBaseActivity;
import app.friends.SearchFriendsEditorListener;
import app.friends.UserItemPressHandler;


import app.users.list.UserItem;

import java.net.UnknownHostException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.KingClickListener;

import navigation.ActivityLauncher;

import requests.RoomJoinRequest;

import app.sheet.UserOptionsSheet;

import app.model4.ActionStateItem;

import app.user.coroutines.UserSearchTask;

import app.files.StringUtils;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;

import extensions.ViewExtensions;

public final class SearchFriendsActivity extends SearchFriendsBaseActivity implements UserOptionsSheet.SelectionListener {
    public static final int DEFAULT_SEARCH_VALUE = 0;
    /**
     * Read by onBlockClicked and onRequestClicked but never assigned in this class, so it must be
     * set from outside before either one runs; if it is null, they throw an uninitialized-property
     * exception naming ex.
     */
    public AppExecutors appExecutors;
    /**
     * Created in onCreate only while still null. The result callback and onSaveInstanceState both
     * require it and throw if it is missing.
     */
    public BridgeTableAdapter adapter;
    /**
     * Built in onCreate with this activity as its SelectionListener, so its selections arrive at
     * the override methods below.
     */
    public UserOptionsSheet sheet;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new SearchFriendsStoreProducer(this), new SearchFriendsFactoryProducer(this), new SearchFriendsExtrasProducer(this));

    /**
     * Static helper used by the search result callback. It shows the error's own message unless
     * the cause is an UnknownHostException, in which case the no-internet string replaces it. The
     * message passes through toStringOrEmpty before the short (0) toast.
     */
    public static final void showError(SearchFriendsActivity searchFriendsActivity, SmartError smartError) {
        Throwable th = smartError.getCause();
        String str = smartError.message;
        if (th instanceof UnknownHostException) {
            str = searchFriendsActivity.getString(R.string.message_no_internet);
        }
        Toast.makeText(searchFriendsActivity, StringUtils.toStringOrEmpty(str), 0).show();
    }

    public final void searchUsers(String str) {
        UserViewModel userViewModel = (UserViewModel) this.viewModel.getValue();
        // Receives the loading flag as a boxed Boolean and passes it to updateProgress with a null
        // first argument; unboxing a null flag would throw.
        final class SearchFriendsLoadingCallback extends Lambda implements Function1 {
            final SearchFriendsActivity this$0;

            SearchFriendsLoadingCallback(SearchFriendsActivity searchFriendsActivity) {
                super(1);
                this.this$0 = searchFriendsActivity;
            }

            public final Object invoke(Object obj) {
                boolean booleanValue = (Boolean) obj;
                this.this$0.updateProgress(null, booleanValue);
                return Unit.INSTANCE;
            }
        }
        SearchFriendsLoadingCallback searchFriendsLoadingCallback = new SearchFriendsLoadingCallback(this);
        final class SearchFriendsResultCallback extends Lambda implements Function2 {
            final SearchFriendsActivity this$0;

            SearchFriendsResultCallback(SearchFriendsActivity searchFriendsActivity) {
                super(2);
                this.this$0 = searchFriendsActivity;
            }

            /**
             * Receives the result list and an optional error. Both may be present, and the error
             * toast is shown before any list is applied. A null list leaves the screen unchanged
             * apart from that toast.
             */
            public final Object invoke(Object obj, Object obj2) {
                List list = (List) obj;
                SmartError smartError = (SmartError) obj2;
                if (smartError != null) {
                    SearchFriendsActivity.showError(this.this$0, smartError);
                }
                if (list != null) {
                    // Close the soft keyboard before showing the results.
                    View currentFocus = this.this$0.getCurrentFocus();
                    if (currentFocus != null) {
                        // Looked up by the literal service name, which is the value of
                        // Context.INPUT_METHOD_SERVICE.
                        Object systemService = this.this$0.getSystemService("input_method");
                        if (systemService != null) {
                            ((InputMethodManager) systemService).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                    BridgeTableAdapter currentAdapter = this.this$0.adapter;
                    if (currentAdapter != null) {
                        currentAdapter.setItems(list);
                        // The not-found message is formatted from the current search text and
                        // parsed as HTML. For a query "ann" that returns an empty list, the text
                        // is built with "ann" and the empty layout is shown. With two results the
                        // layout is hidden, though its text is still updated.
                        Spanned fromHtml = StringUtils.fromHtml(this.this$0.getString(R.string.message_search_friends_not_found, new Object[]{((SearchFriendsBinding) this.this$0.requireViews()).inputSearch.getText().toString()}));
                        MaterialTextView materialTextView = (MaterialTextView) ((SearchFriendsBinding) this.this$0.requireViews()).emptyLayout.messageView;
                        materialTextView.setText(fromHtml);
                        LinearLayoutCompat contentView = (LinearLayoutCompat) ((SearchFriendsBinding) this.this$0.requireViews()).emptyLayout.contentView;
                        BridgeTableAdapter currentAdapter2 = this.this$0.adapter;
                        if (currentAdapter2 != null) {
                            FastItemAdapter fastAdapter = currentAdapter2.fastAdapter;
                            if (fastAdapter != null) {
                                // Visibility follows the item count after setItems, so it reflects
                                // this result rather than the previous one.
                                ViewExtensions.setVisible(contentView, fastAdapter.getAdapterItems().size() == 0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Each call creates fresh callbacks bound to this activity; nothing in this method cancels
        // an earlier search that is still running.
        userViewModel.searchUsers(searchFriendsLoadingCallback, str, new SearchFriendsResultCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean matches = true;
        // Only a RESULT_OK (-1) reply to request 110 is handled, which is the code openProfile
        // launches with.
        if (!(requestCode == 110 && resultCode == -1)) {
            matches = false;
        }
        if (matches) {
            ActionStateItem actionStateItem = ActivityLauncher.getExtra(data);
            if (actionStateItem != null) {
                // Non-room items, and room items with no ChatRoom parent, are dropped; otherwise a
                // new JOIN request for that room is dispatched.
                if (((RoomJoinRequest) actionStateItem).type == ShareTarget.ROOM) {
                    ChatRoom room = (ChatRoom) ((RoomJoinRequest) actionStateItem).parentItem;
                    if (room != null) {
                        ActivityLauncher.dispatch(this, new RoomJoinRequest<>(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.JOIN, room, null, null, null, null, null, 32736));
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar materialToolbar = ((SearchFriendsBinding) requireViews()).toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "views.toolbar");
        setupToolbar(materialToolbar);
        this.sheet = new UserOptionsSheet(this, this);
        EditText editText = ((SearchFriendsBinding) requireViews()).inputSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "views.inputSearch");
        // The keyboard opens as soon as the screen is created; onPause hides it again.
        ViewExtensions.showKeyboard(editText);
        ((SearchFriendsBinding) requireViews()).inputSearch.setOnEditorActionListener(new SearchFriendsEditorListener(this));
        ((SearchFriendsBinding) requireViews()).closeButton.setOnClickListener(new KingClickListener(6, this));
        // The null guard keeps an adapter that already exists. attach receives savedInstanceState
        // so that state written in onSaveInstanceState can be restored into the recycler.
        if (this.adapter == null) {
            this.adapter = new BridgeTableAdapter(NoOpIntCallback.INSTANCE, new UserItemPressHandler(this));
            BridgeTableAdapter bridgeTableAdapter = this.adapter;
            if (bridgeTableAdapter != null) {
                RecyclerView recyclerView = ((SearchFriendsBinding) requireViews()).recycler;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "views.recycler");
                bridgeTableAdapter.attach(savedInstanceState, recyclerView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        // A caller may pass a starting query; it is written into the field and searched at once,
        // and without it no search starts here.
        String stringExtra = getIntent().getStringExtra("SEARCH_FRIEND_EXTRA");
        if (stringExtra != null) {
            EditText editText2 = ((SearchFriendsBinding) requireViews()).inputSearch;
            Intrinsics.checkNotNullExpressionValue(editText2, "views.inputSearch");
            editText2.setText(stringExtra);
            searchUsers(stringExtra);
        }
    }

    /** The binding the base class holds (getBinding), under the name this screen reads it by. */
    public final ViewBinding requireViews() {
        return getBinding();
    }

    @Override
    public final void onPause() {
        // Clears focus and hides the keyboard whenever the screen pauses, undoing the showKeyboard
        // call from onCreate.
        super.onPause();
        ((SearchFriendsBinding) requireViews()).inputSearch.clearFocus();
        EditText editText = ((SearchFriendsBinding) requireViews()).inputSearch;
        Intrinsics.checkNotNullExpressionValue(editText, "views.inputSearch");
        ViewExtensions.hideKeyboard(editText);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "outState");
        // The adapter writes its state into the bundle before super saves the rest; running this
        // before onCreate has created the adapter throws.
        BridgeTableAdapter bridgeTableAdapter = this.adapter;
        if (bridgeTableAdapter != null) {
            bridgeTableAdapter.saveInstanceState(savedInstanceState);
            super.onSaveInstanceState(savedInstanceState);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public final ViewBinding getViews() {
        // Every looked-up view must exist, or the exception names the first missing id. The card
        // view and search icon are only checked for presence and are not passed to
        // SearchFriendsBinding. layout_empty is bound through HeaderBinding, which provides the
        // message and content views that the result callback uses.
        View inflate = getLayoutInflater().inflate(R.layout.activity_search_friends, null, false);
        int i = R.id.friendSearchCardView;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.friendSearchCardView);
        if (constraintLayout != null) {
            i = R.id.friendSearchCloseImageView;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.friendSearchCloseImageView);
            if (imageButton != null) {
                i = R.id.friendSearchIconImageView;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.friendSearchIconImageView);
                if (imageButton2 != null) {
                    i = R.id.input_search;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.input_search);
                    if (editText != null) {
                        i = R.id.layout_empty;
                        View emptyView = ViewBindings.findChildViewById(inflate, R.id.layout_empty);
                        if (emptyView != null) {
                            HeaderBinding bind = HeaderBinding.bind(emptyView);
                            i = R.id.recycler;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
                            if (recyclerView != null) {
                                i = R.id.toolbar;
                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                if (materialToolbar != null) {
                                    return new SearchFriendsBinding((CoordinatorLayout) inflate, imageButton, editText, bind, recyclerView, materialToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBlockClicked(UserItem userItem) {
        AppExecutors appExecutors2 = this.appExecutors;
        if (appExecutors2 != null) {
            // The block call is posted through runOnMain rather than made directly. The user id
            // comes from the tapped item, and two callbacks bound to this activity are passed
            // along with it.
            appExecutors2.runOnMain(new Runnable() {
                @Override
                public final void run() {
                    SearchFriendsActivity activity = SearchFriendsActivity.this;
                    User2 user = userItem.user;
                    UserViewModel userViewModel = (UserViewModel) activity.viewModel.getValue();
                    String id = user.getId();
                    SearchFriendsRefreshCallback blockLoadingCallback = new SearchFriendsRefreshCallback(activity);
                    SearchFriendsResultHandler blockResultCallback = new SearchFriendsResultHandler(activity);
                    userViewModel.block(blockLoadingCallback, id, blockResultCallback);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ex");
            throw null;
        }
    }

    @Override
    public final void onRequestClicked(UserItem userItem) {
        AppExecutors appExecutors2 = this.appExecutors;
        if (appExecutors2 != null) {
            // Follows the same pattern as block, but calls sendRequest for the item's user id.
            appExecutors2.runOnMain(new Runnable() {
                @Override
                public final void run() {
                    SearchFriendsActivity activity = SearchFriendsActivity.this;
                    User2 user = userItem.user;
                    UserViewModel userViewModel = (UserViewModel) activity.viewModel.getValue();
                    String id = user.getId();
                    SearchFriendsFilterHandler requestLoadingCallback = new SearchFriendsFilterHandler(activity);
                    SearchFriendsResultObserver requestResultCallback = new SearchFriendsResultObserver(activity);
                    userViewModel.sendRequest(requestLoadingCallback, id, requestResultCallback);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ex");
            throw null;
        }
    }

    @Override
    public final void onTransferCredit(Object o) {
        UserItem userItem = (UserItem) o;
        // The username goes in the sixth constructor slot, the same slot openProfile uses for the
        // user id.
        ActivityLauncher.launch(this, Reflection.getOrCreateKotlinClass(TransferCreditActivity.class), new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, userItem.user.getUsername(), null, null, null, 32672), false);
    }

    @Override
    public final void onProfileClicked(Object o) {
        // Casts to UserItem; a selection of any other type would throw ClassCastException.
        openProfile((UserItem) o);
    }

    @Override
    public final void onEmailClicked(UserItem userItem) {
        // The username sits one constructor slot later here than in onTransferCredit.
        ActivityLauncher.launch(this, Reflection.getOrCreateKotlinClass(ComposeEmailActivity.class), new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, null, userItem.user.getUsername(), null, null, 32480), false);
    }

    public final void openProfile(UserItem userItem) {
        // Launched for result with code 110 so that a room returned from the profile reaches
        // onActivityResult above.
        ActivityLauncher.launchForResult(this, Reflection.getOrCreateKotlinClass(ProfileFriendActivity.class), new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, userItem.user.getId(), null, null, null, 32672), 110);
    }
}
