package app.di;

import app.chat.friends.HomeFragmentCallback;

import app.chat.ChatNavigator;

import app.chatroom2.CreateRoomCallback;

import app.friendrequests.ActionListener;

import app.gift.ui.ActivityInjector;

import app.email2.FolderInjector;

import app.story.ExpandedSearchResultFragmentComponent;
import app.story.OwnPostCallback;
import app.story.PostFragmentComponent;

import app.user.ui.InjectorCallback;
import app.user.ui.ViewInjector;

/**
 * Four imported interfaces share the simple name FragmentInjector. Each one is written with its
 * package (app.email2, app.friendrequests, app.gift.ui, app.fragment2), because a second import of
 * that simple name would not compile.
 */
public abstract class FragmentComponentBase
  implements ChatNavigator,
  app.email2.FragmentInjector,
  FolderInjector,
  ActionListener,
  app.friendrequests.FragmentInjector,
  ActivityInjector,
  app.gift.ui.FragmentInjector,
  HomeFragmentCallback,
  InjectorCallback,
  ViewInjector,
  app.fragment2.FragmentInjector,
  CreateRoomCallback,
  ExpandedSearchResultFragmentComponent,
  OwnPostCallback,
  PostFragmentComponent,
  dagger.hilt.android.components.FragmentComponent,
  dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
  dagger.hilt.internal.GeneratedComponent {}
