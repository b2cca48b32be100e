/*
 * Supplies Hilt activity-level injection for the app's activities. Inject-style methods that
 * assign fields mostly fill them with the session store from the application component's prefs
 * provider. A few also receive executors, a service built from the context module's context, or
 * controllers built on each call. getHiltInternalFactoryFactory builds the view model key map and
 * pairs it with a BindingFactory. fragmentComponentBuilder passes the same application and service
 * components, plus this instance, to a FragmentComponentFactory so fragment injectors reach the
 * same graph. Beyond the three references set in the constructor, the class keeps no state, so
 * each call builds its objects afresh.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import com.torbenex.live.features.account.ActivationActivity;
import com.torbenex.live.features.account.ForgotPasswordActivity;
import com.torbenex.live.features.account.LoginActivity;
import com.torbenex.live.features.alert.AlertActivity;
import com.torbenex.live.features.announcement.AnnouncementActivity;
import com.torbenex.live.features.announcement.AnnouncementsActivity;
import com.torbenex.live.features.autocomplete.hashtag.AutoCompleteHashtagController;
import com.torbenex.live.features.cents.PurchaseCentActivity;
import com.torbenex.live.features.chat.activity.MessageForwardActivity;
import com.torbenex.live.features.email.activity.ComposeEmailActivity;
import com.torbenex.live.features.email.activity.EmailActivity;
import com.torbenex.live.features.email.activity.EmailDetailsActivity;
import com.torbenex.live.features.explore.activity.BecomeMerchantActivity;
import com.torbenex.live.features.explore.activity.BlockUserActivity;
import com.torbenex.live.features.explore.activity.CommandActivity;
import com.torbenex.live.features.explore.activity.ExploreActivity;
import com.torbenex.live.features.explore.activity.GameBoardActivity;
import com.torbenex.live.features.explore.activity.GiftStoreActivity;
import com.torbenex.live.features.explore.activity.LeaderBoardActivity;
import com.torbenex.live.features.explore.activity.LegendCampaignActivity;
import com.torbenex.live.features.explore.activity.MerchantPanelActivity;
import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity;
import com.torbenex.live.features.footprint.FootPrintActivity;
import com.torbenex.live.features.friends.activity.FriendsPagerActivity;
import com.torbenex.live.features.friends.activity.SearchFriendsActivity;
import com.torbenex.live.features.gift.activity.GiftActivity;
import com.torbenex.live.features.home.activity.HomeActivity;
import com.torbenex.live.features.home.activity.ProgressLevelActivity;
import com.torbenex.live.features.language.LanguageActivity;
import com.torbenex.live.features.lottery.LotteryActivity;
import com.torbenex.live.features.myaccount.MyAccountActivity;
import com.torbenex.live.features.myaccount.TransferCreditActivity;
import com.torbenex.live.features.notification.NotificationActivity;
import com.torbenex.live.features.people.AppPeopleActivity;
import com.torbenex.live.features.people.PeopleActivity;
import com.torbenex.live.features.permalink.LinkHandlerActivity;
import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.torbenex.live.features.profile.activity.ProfileEditActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.rate.RatesActivity;
import com.torbenex.live.features.report.ReportActivity;
import com.torbenex.live.features.room.info.EditRoomInfoActivity;
import com.torbenex.live.features.room.info.RoomInfoActivity;
import com.torbenex.live.features.room.search.ChatRoomSearchActivity;
import com.torbenex.live.features.settings.ChangePasswordActivity;
import com.torbenex.live.features.settings.ChangePinActivity;
import com.torbenex.live.features.settings.ChangeSecurityActivity;
import com.torbenex.live.features.settings.FeedbackActivity;
import com.torbenex.live.features.settings.SettingActivity;
import com.torbenex.live.features.splash.SplashActivity;
import com.torbenex.live.features.story.PostDetailsController;
import com.torbenex.live.features.story.activity.CommentActivity;
import com.torbenex.live.features.story.activity.PostActivity;
import com.torbenex.live.features.story.activity.PostsWithHashtagActivity;
import com.torbenex.live.features.story.activity.UploadPostActivity;
import com.torbenex.live.features.terms.TermsConditionsActivity;
import com.torbenex.live.features.web.WebActivity;

import app.emoji2.ControllerHolder;
import download.DownloadService;
import ui.resources.QuantityFormatter;
import app.setup.AppModule;
import app.hashtag2.HashtagSuggestionPresenter;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * ComponentPair.build creates a new instance on each call, so every activity component built that
 * way has its own instance of this class over a shared application component.
 */
public final class ActivityComponent extends AppComponentBase {
    /**
     * Source of every provider read here: prefs, appExecutors, postRepository and contextModule.
     */
    public final AppComponent application;
    /**
     * Always the same object as this. It is handed to FragmentComponentFactory so fragment
     * injectors can call back into getQuantityFormatter and getHiltInternalFactoryFactory.
     */
    public final ActivityComponent self;
    /**
     * The retained component that created this one through ComponentPair. It is passed on
     * unchanged to BindingFactory and FragmentComponentFactory.
     */
    public final ServiceComponent serviceComponent;

    /**
     * The constructor only stores references and does no injection; injection happens later, when
     * an inject-style method is called with a specific activity.
     */
    public ActivityComponent(AppComponent appComponent, ServiceComponent serviceComponent) {
        this.self = this;
        this.application = appComponent;
        this.serviceComponent = serviceComponent;
    }

    /**
     * Builds a new key map on every call. Each of the 14 view model class names maps to true, so
     * the map acts as a set of names. LazyClassKeyMap.of keys it by class name, and Hilt's factory
     * pairs it with a BindingFactory that creates the view models. FragmentInjector delegates
     * here, so fragments get the same set of names.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys are the class names of the view models this activity can create.
        String[] laterKeys = {"com.torbenex.live.features.story.viewmodel.PostViewModel",
                "com.torbenex.live.features.story.viewmodel.PostsWithHashTagViewModel",
                "com.torbenex.live.features.profile.activity.ProfileViewModel", "com.torbenex.live.PublicViewModel",
                "com.torbenex.live.features.rate.RateViewModel",
                "com.torbenex.live.features.story.search.viewmodels.SearchViewModel",
                "com.torbenex.live.features.settings.SettingsViewModel",
                "com.torbenex.live.features.user.viewmodel.UserViewModel"};
        // 14 slots: 6 names set directly below plus 8 copied from laterKeys into indexes 6 to 13.
        // Adding a name means changing this size, the arraycopy length and the count passed to
        // newMapBuilder together.
        Object[] keys = new Object[14];
        // Slot order is keys[0] to keys[5] as written here. After that, laterKeys[0]
        // (PostViewModel) lands in keys[6] and laterKeys[7] (UserViewModel) lands in keys[13].
        keys[0] = "com.torbenex.live.features.account.vm.AccountViewModel";
        keys[1] = "com.torbenex.live.features.room.ChatRoomViewModel";
        keys[2] = "com.torbenex.live.features.email.viewmodel.EmailViewModel";
        keys[3] = "com.torbenex.live.features.explore.vm.ExploreViewModel";
        keys[4] = "com.torbenex.live.features.lottery.LotteryViewModel";
        keys[5] = "com.torbenex.live.features.story.viewmodel.OwnPostViewModel";
        // Copies exactly 8 names starting at laterKeys[0]. If laterKeys had fewer than 8, this
        // throws ArrayIndexOutOfBoundsException. If it had more, the extra names would be left out
        // of the map.
        System.arraycopy(laterKeys, 0, keys, 6, 8);
        // The expected size of 14 matches the number of distinct names filled in above. With these
        // inputs the built map ends with 14 entries.
        MapBuilder<String, Boolean> keySet = MapBuilder.newMapBuilder(14);
        for (Object key : keys) {
            // Every slot was filled with a String above, so the cast back from Object cannot fail
            // for this array.
            keySet.put((String) key, true);
        }
        // BindingFactory receives the application and service components, not this activity
        // component. View models are therefore built from the wider scopes.
        BindingFactory viewModelBuilder = new BindingFactory(this.application, this.serviceComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keySet.build()), viewModelBuilder);
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final FragmentComponentFactory fragmentComponentBuilder() {
        // Returns a new factory on each call. Passing self lets each fragment injector reach
        // getQuantityFormatter and the view model factory of the activity that hosts it.
        return new FragmentComponentFactory(this.application, this.serviceComponent, this.self);
    }

    @Override
    public final void injectLinkHandlerActivity(LinkHandlerActivity linkHandlerActivity) {
    }

    @Override
    public final void injectPoll() {
    }

    @Override
    public final void inject(ComposeEmailActivity composeEmailActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void bindBlockUser(BlockUserActivity blockUserActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void inject(LotteryActivity lotteryActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectRatesActivity(RatesActivity ratesActivity) {
        // Gives the activity the session store from the application's prefs provider. Several
        // methods below fill a field of this kind under different names.
        ratesActivity.preference = this.application.prefs.get();
    }

    @Override
    public final void inject(PurchaseCentActivity purchaseCentActivity) {
        purchaseCentActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void inject(FriendsPagerActivity friendsPagerActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectActivationActivity(ActivationActivity activationActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void onMerchantPanelReady(MerchantPanelActivity merchantPanelActivity) {
        merchantPanelActivity.preferences = this.application.prefs.get();
    }

    @Override
    public final void inject(PostActivity postActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectActivity(GiftLeaderBoardActivity giftLeaderBoardActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void onAnnouncementsShown(AnnouncementsActivity announcementsActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void onRoomInfoReady(RoomInfoActivity roomInfoActivity) {
        roomInfoActivity.viewHolderFactory = this.application.prefs.get();
    }

    @Override
    public final void bindLeaderBoard(LeaderBoardActivity leaderBoardActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectSplashActivity(SplashActivity splashActivity) {
        // The session store is set before the executors, but the two assignments do not depend on
        // each other.
        splashActivity.sessionStore = this.application.prefs.get();
        // The executor field is filled from the application's appExecutors provider. HomeActivity
        // and SearchFriendsActivity use the same source.
        splashActivity.ex = this.application.appExecutors.get();
    }

    @Override
    public final void injectPeople(PeopleActivity peopleActivity) {
        peopleActivity.controller = this.application.prefs.get();
    }

    @Override
    public final void injectProfileFriend(ProfileFriendActivity profileFriendActivity) {
        profileFriendActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void injectChangeSecurityActivity(ChangeSecurityActivity changeSecurityActivity) {
        changeSecurityActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void onEdit(ProfileEditActivity profileEditActivity) {
        session.SessionStore prefs = this.application.prefs.get();
        AppModule.provideApplication(this.application.contextModule);
    }

    @Override
    public final void injectLoginActivity(LoginActivity loginActivity) {
        loginActivity.preferences = this.application.prefs.get();
    }

    @Override
    public final void inject(AlertActivity alertActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void inject(ChatRoomSearchActivity chatRoomSearchActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void bindLegendCampaign(LegendCampaignActivity legendCampaignActivity) {
        legendCampaignActivity.sessionStore = this.application.prefs.get();
    }

    @Override
    public final void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void bindBecomeMerchant(BecomeMerchantActivity becomeMerchantActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void inject(PostsWithHashtagActivity postsWithHashtagActivity) {
        postsWithHashtagActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
        changePasswordActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void injectChangePinActivity(ChangePinActivity changePinActivity) {
        changePinActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void injectActivity(AppPeopleActivity appPeopleActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void inject(GameBoardActivity gameBoardActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectWebActivity(WebActivity webActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectTermsConditionsActivity(TermsConditionsActivity termsConditionsActivity) {
        termsConditionsActivity.sessionStore = this.application.prefs.get();
    }

    @Override
    public final void inject(MyAccountActivity myAccountActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void onCommandReceived(CommandActivity commandActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void onAnnouncement(AnnouncementActivity announcementActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectNotificationActivity(NotificationActivity notificationActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void onProgressLevelReady(ProgressLevelActivity progressLevelActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectActivity(GiftActivity giftActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    /**
     * Builds a new QuantityFormatter on every call, using the resources of the context module's
     * context.
     */
    public final QuantityFormatter getQuantityFormatter() {
        AppComponent appComponent = this.application;
        // The context comes from the context module on every call and is not cached here.
        Context context = AppModule.provideApplication(appComponent.contextModule);
        Resources resources = context.getResources();
        // If getResources returned null, this throws at once with a message naming
        // context.resources, so no formatter is built around a null value.
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // A new formatter on each call. CommentActivity and every fragment controller in
        // FragmentInjector each get their own instance.
        return new QuantityFormatter(resources);
    }

    @Override
    public final void injectMyProfile(MyProfileActivity myProfileActivity) {
        myProfileActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void injectComment(CommentActivity commentActivity) {
        commentActivity.sessionStore = this.application.prefs.get();
        // The controller wraps a new formatter from getQuantityFormatter, so each injection gives
        // the activity a fresh controller.
        commentActivity.postDetailsController = new PostDetailsController(getQuantityFormatter());
    }

    @Override
    public final void bindGiftStore(GiftStoreActivity giftStoreActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void handle(MessageForwardActivity messageForwardActivity) {
        messageForwardActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void inject(ExploreActivity exploreActivity) {
        exploreActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void inject(TransferCreditActivity transferCreditActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void inject(EmailDetailsActivity emailDetailsActivity) {
        emailDetailsActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void injectUploadPost(UploadPostActivity uploadPostActivity) {
        // The session store is assigned before the hashtag completer below. The completer only
        // needs the context and the post repository, not this field.
        uploadPostActivity.pref = this.application.prefs.get();
        // The presenter gets the context module's context, a new AutoCompleteHashtagController and
        // the post repository, wrapped in a ControllerHolder.
        uploadPostActivity.completer = new ControllerHolder(new HashtagSuggestionPresenter(AppModule.provideApplication(this.application.contextModule), new AutoCompleteHashtagController(), this.application.postRepository.get()));
    }

    @Override
    public final void onActivityReady(EditRoomInfoActivity editRoomInfoActivity) {
        editRoomInfoActivity.settingsHelper = this.application.prefs.get();
    }

    @Override
    public final void onHomeActivityReady(HomeActivity homeActivity) {
        homeActivity.preferences = this.application.prefs.get();
        // Uses the same appExecutors provider as SplashActivity and SearchFriendsActivity.
        homeActivity.executor = this.application.appExecutors.get();
    }

    @Override
    public final void injectLanguageActivity(LanguageActivity languageActivity) {
        languageActivity.pref = this.application.prefs.get();
    }

    @Override
    public final void inject(EmailActivity emailActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectSettingActivity(SettingActivity settingActivity) {
        settingActivity.preferences = this.application.prefs.get();
        // A new DownloadService is built on each injection from the context module's context, so
        // each SettingActivity instance gets its own service.
        settingActivity.downloadService = new DownloadService(AppModule.provideApplication(this.application.contextModule));
    }

    @Override
    public final void injectSearchFriends(SearchFriendsActivity searchFriendsActivity) {
        session.SessionStore prefs = this.application.prefs.get();
        // The executors come from the application's appExecutors provider, the same source
        // HomeActivity uses.
        searchFriendsActivity.appExecutors = this.application.appExecutors.get();
    }

    @Override
    public final void injectReportActivity(ReportActivity reportActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }

    @Override
    public final void injectFootPrint(FootPrintActivity footPrintActivity) {
        session.SessionStore prefs = this.application.prefs.get();
    }
}
