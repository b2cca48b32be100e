/*
 * Fills fields of fragments hosted under one ActivityComponent. Most methods take the session
 * store and executors from the application component's providers. The search, post and poll
 * controllers each wrap a new QuantityFormatter obtained from the activity component. View model
 * creation is delegated to that component, so fragments share the activity's set of view model
 * names.
 */
package app.di;

import app.chat.ChatFragment;

import com.torbenex.live.features.poll.create.CreatePollController;
import com.torbenex.live.features.story.SearchPostController;
import com.torbenex.live.features.story.SearchPostDetailsController;
import com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment;
import com.torbenex.live.features.story.fragments.OwnPostFragment;
import com.torbenex.live.features.story.fragments.PostFragment;

import app.friendrequests.FriendRequestsFragment;
import app.friendrequests.FriendsFragment;


import app.chat2.ImageCompressor;

import app.fragment2.CreatePollFragment;

import app.chatroom2.RoomsFragment;

import app.setup.AppModule;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentInjector extends FragmentComponentBase {
    public final ActivityComponent activityComponent;
    public final AppComponent application;

    public FragmentInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.application = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means each call builds a fresh key map and BindingFactory inside
        // ActivityComponent.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectReceivedEmailFragment() {
    }

    @Override
    public final void bindTo(app.chat.friends.FriendsFragment homeFragment) {
        homeFragment.prefs = this.application.prefs.get();
        // session receives the application's appExecutors value.
        homeFragment.session = this.application.appExecutors.get();
    }

    @Override
    public final void navigateTo(ChatFragment chatRoomFragment) {
        chatRoomFragment.prefs = this.application.prefs.get();
        chatRoomFragment.apiRepository = this.application.appExecutors.get();
        chatRoomFragment.ex = this.application.appExecutors.get();
        // The context comes from the activity component's application. FragmentComponentFactory
        // received that same application component from ActivityComponent, so it matches
        // this.application.
        chatRoomFragment.imageCompressor = new ImageCompressor(AppModule.provideApplication(this.activityComponent.application.contextModule));
    }

    @Override
    public final void inject(RoomsFragment roomsFragment) {
        roomsFragment.sessionStore = this.application.prefs.get();
    }

    @Override
    public final void injectSentEmailFragment() {
    }

    @Override
    public final void injectExpandedSearchResultFragment(ExpandedSearchResultFragment expandedSearchResultFragment) {
        // The controller gets its own new formatter. It is independent of pref, so the order of
        // these two assignments does not matter.
        expandedSearchResultFragment.searchPostController = new SearchPostDetailsController(this.activityComponent.getQuantityFormatter());
        expandedSearchResultFragment.pref = this.application.prefs.get();
    }

    @Override
    public final void injectFragment(FriendsFragment friendsFragment) {
        friendsFragment.preferences = this.application.prefs.get();
        friendsFragment.errorHandler = this.application.appExecutors.get();
    }

    @Override
    public final void injectPostFragment(PostFragment postFragment) {
        postFragment.pref = this.application.prefs.get();
        // Like the search result fragment, each PostFragment injection builds a new controller
        // around a new formatter.
        postFragment.searchPostController = new SearchPostController(this.activityComponent.getQuantityFormatter());
    }

    @Override
    public final void inject(CreatePollFragment createPollFragment) {
        // The only field this fragment receives is the poll controller; it gets no session store.
        createPollFragment.createPollController = new CreatePollController(this.activityComponent.getQuantityFormatter());
    }

    @Override
    public final void injectActivity() {
    }

    @Override
    public final void injectFragment() {
    }

    @Override
    public final void onItemUpdated(FriendRequestsFragment friendRequestsFragment) {
        // Only the executors are assigned; this fragment gets no prefs.
        friendRequestsFragment.ex = this.application.appExecutors.get();
    }

    @Override
    public final void inject2() {
    }

    @Override
    public final void onOwnPostSelected(OwnPostFragment ownPostFragment) {
        ownPostFragment.pref = this.application.prefs.get();
    }

    @Override
    public final void inject() {
    }
}
