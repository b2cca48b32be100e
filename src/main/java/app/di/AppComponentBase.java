package app.di;

import account.ui.ActionCallback;
import account.ui.ActivationInjector;
import account.ui.ForgotPasswordInjector;
import account.ui.LoginInjector;

import alert.ui.AlertInjector;

import app.announcement.AnnouncementSelectionCallback;
import app.announcement.AnnouncementsCallback;

import features.cents.payment.PurchaseCentInjector;

import chat.ChatEntryPoint;

import app.chat.search.SearchInjector;

import app.account.MyAccountComponent;
import app.account.TransferCreditComponent;

import app.email.ComposeEmailInjector;
import app.email.EmailDetailsInjector;
import app.email.EmailInjector;

import entry.InjectorEntry;

import explore.handlers.BecomeMerchantBinder;
import explore.handlers.BlockUserBinder;
import explore.handlers.CommandListener;
import explore.handlers.ExploreActivityComponent;
import explore.handlers.GameBoardComponent;
import explore.handlers.GiftStoreBinder;
import explore.handlers.LeaderBoardBinder;
import explore.handlers.LegendCampaignBinder;
import explore.handlers.MerchantPanelCallback;

import footprint.FootPrintInjector;

import app.forward.ForwardActivityHandler;

import app.friends.FriendsPagerInjector;
import app.friends.SearchFriendsInjector;

import app.gift.base.GiftActivityInjector;

import app.gift.GiftLeaderBoardInjector;

import app.home.HomeActivityConsumer;
import app.home.ProgressLevelConsumer;

import app.language.wiring.LanguageActivityInjectorEntry;

import link.LinkInjector;

import activity.LinkHandlerEntryPoint;

import app.lottery2.LotteryComponent;

import app.mention2.NotificationActivityComponent;

import app.people.PeopleAdminInjector;
import app.people.PeopleInjector;

import poll.PollCreateInjector;

import app.profile.callbacks.EditActivityListener;
import app.profile.callbacks.MyProfileInjector;
import app.profile.callbacks.ProfileFriendInjector;

import app.rate.tasks.RatesActivityInjector;

import app.room.info.EditRoomInfoCallback;
import app.room.info.RoomInfoCallback;

import app.settings.ChangePasswordListener;
import app.settings.ChangePinListener;
import app.settings.ChangeSecurityListener;
import app.settings.FeedbackInjector;
import app.settings.SettingInjector;

import app.story.posts2.CommentEntryPoint;
import app.story.posts2.PostActivityInjector;
import app.story.posts2.PostsActivityInjector;
import app.story.posts2.UploadPostEntryPoint;

import terms.TermsInjector;

/**
 * One abstract type joins every activity-level injector, callback and entry-point interface, so an
 * object of this type can be cast to any of them. A screen's interface must be listed here for
 * that cast to succeed; dropping one makes a cast to it throw ClassCastException. Its view-model
 * entry point is DefaultViewModelFactories.ActivityEntryPoint, while FragmentComponentBase has the
 * FragmentEntryPoint and ViewModelComponentBase HiltViewModelFactory's ViewModelFactoriesEntryPoint.
 * Like every component base in this package, it also implements GeneratedComponent.
 */
public abstract class AppComponentBase
  implements ActivationInjector,
  ForgotPasswordInjector,
  LoginInjector,
  ActionCallback,
  AlertInjector,
  AnnouncementSelectionCallback,
  AnnouncementsCallback,
  PurchaseCentInjector,
  ForwardActivityHandler,
  ComposeEmailInjector,
  EmailInjector,
  EmailDetailsInjector,
  BecomeMerchantBinder,
  BlockUserBinder,
  CommandListener,
  ExploreActivityComponent,
  GameBoardComponent,
  GiftStoreBinder,
  LeaderBoardBinder,
  LegendCampaignBinder,
  MerchantPanelCallback,
  GiftLeaderBoardInjector,
  FootPrintInjector,
  FriendsPagerInjector,
  SearchFriendsInjector,
  GiftActivityInjector,
  HomeActivityConsumer,
  ProgressLevelConsumer,
  LanguageActivityInjectorEntry,
  LotteryComponent,
  MyAccountComponent,
  TransferCreditComponent,
  NotificationActivityComponent,
  PeopleAdminInjector,
  PeopleInjector,
  LinkHandlerEntryPoint,
  PollCreateInjector,
  MyProfileInjector,
  EditActivityListener,
  ProfileFriendInjector,
  RatesActivityInjector,
  InjectorEntry,
  EditRoomInfoCallback,
  RoomInfoCallback,
  SearchInjector,
  ChangePasswordListener,
  ChangePinListener,
  ChangeSecurityListener,
  FeedbackInjector,
  SettingInjector,
  ChatEntryPoint,
  CommentEntryPoint,
  PostActivityInjector,
  PostsActivityInjector,
  UploadPostEntryPoint,
  TermsInjector,
  LinkInjector,
  dagger.hilt.android.components.ActivityComponent,
  dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
  dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
  dagger.hilt.internal.GeneratedComponent {}
