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
 * package (mailbox, friendrequests, giftshop, fragments), because a second import of that simple
 * name would not compile.
 */
public abstract class FragmentComponentBase
  implements ChatNavigator,
  mailbox.FragmentInjector,
  FolderInjector,
  ActionListener,
  friendrequests.FragmentInjector,
  ActivityInjector,
  giftshop.FragmentInjector,
  HomeFragmentCallback,
  InjectorCallback,
  ViewInjector,
  fragments.FragmentInjector,
  CreateRoomCallback,
  ExpandedSearchResultFragmentComponent,
  OwnPostCallback,
  PostFragmentComponent,
  lk.a_2.b_2,
  dagger.hilt.internal.GeneratedComponent {}
