/*
 * Gives Hilt a provider for each of fourteen Android view models, keyed by the view model's fully
 * qualified class name. The constructor creates one ViewModelSupplier per view model and gives
 * each an index from 0 to 13. The supplier's get switches on that index to build the view model
 * from repositories and stores held by the AppComponent. getHiltViewModelMap pairs each class name
 * with its supplier and returns that map, while getHiltViewModelAssistedMap returns an empty map.
 * A field, its index and the matching switch case must stay in step, or a name would map to the
 * wrong view model.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.api.FriendService;

import com.torbenex.live.PublicViewModel;
import com.torbenex.live.features.account.vm.AccountViewModel;
import com.torbenex.live.features.email.viewmodel.EmailViewModel;
import com.torbenex.live.features.explore.vm.ExploreViewModel;
import com.torbenex.live.features.lottery.LotteryViewModel;
import com.torbenex.live.features.profile.activity.ProfileViewModel;
import com.torbenex.live.features.rate.RateViewModel;
import com.torbenex.live.features.room.ChatRoomViewModel;
import com.torbenex.live.features.settings.SettingsViewModel;
import com.torbenex.live.features.story.search.viewmodels.SearchViewModel;
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel;
import com.torbenex.live.features.story.viewmodel.PostViewModel;
import com.torbenex.live.features.story.viewmodel.PostsWithHashTagViewModel;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import explore.handlers.GiftStoreState;

import data.repository.AccountRepository;
import data.repository.ChatRoomRepo;
import data.repository.EmailRepository;
import data.repository.ExploreRepositoryImpl;
import data.repository.LotteryRepository;
import data.repository.PostRepository;
import data.repository.ProfileRepository;
import data.repository.RateRepository;
import data.repository.SearchRepositoryImpl;
import data.repository.SettingsRepositoryImpl;
import data.repository.UserRepository;

import session.SessionStore;

import app.setup.AppModule;

import app.search2.PostStore;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelRegistry extends ViewModelComponentBase {
    public final AppComponent appComponent;
    /**
     * The suppliers are not wrapped in DoubleCheck, so every get call builds a new view model
     * instance.
     */
    public ViewModelSupplier accountVmProvider;
    public ViewModelSupplier chatRoomVmProvider;
    public ViewModelSupplier emailVmProvider;
    public ViewModelSupplier exploreVmProvider;
    public ViewModelSupplier lotteryVmProvider;
    public ViewModelSupplier ownPostVmProvider;
    public ViewModelSupplier postVmProvider;
    public ViewModelSupplier postsWithHashTagVmProvider;
    public ViewModelSupplier profileVmProvider;
    public ViewModelSupplier publicVmProvider;
    public ViewModelSupplier rateVmProvider;
    public ViewModelSupplier searchVmProvider;
    public ViewModelSupplier settingsVmProvider;
    public ViewModelSupplier userVmProvider;

    public ViewModelRegistry(AppComponent appComponent, ServiceComponent serviceComponent) {
        this.appComponent = appComponent;
        // Each index here selects the case in ViewModelSupplier.get that builds this field's view
        // model. For example, index 8 on profileVmProvider reaches case 8, which builds a
        // ProfileViewModel.
        this.accountVmProvider = new ViewModelSupplier<>(appComponent, this, 0);
        this.chatRoomVmProvider = new ViewModelSupplier<>(appComponent, this, 1);
        this.emailVmProvider = new ViewModelSupplier<>(appComponent, this, 2);
        this.exploreVmProvider = new ViewModelSupplier<>(appComponent, this, 3);
        this.lotteryVmProvider = new ViewModelSupplier<>(appComponent, this, 4);
        this.ownPostVmProvider = new ViewModelSupplier<>(appComponent, this, 5);
        this.postVmProvider = new ViewModelSupplier<>(appComponent, this, 6);
        this.postsWithHashTagVmProvider = new ViewModelSupplier<>(appComponent, this, 7);
        this.profileVmProvider = new ViewModelSupplier<>(appComponent, this, 8);
        this.publicVmProvider = new ViewModelSupplier<>(appComponent, this, 9);
        this.rateVmProvider = new ViewModelSupplier<>(appComponent, this, 10);
        this.searchVmProvider = new ViewModelSupplier<>(appComponent, this, 11);
        this.settingsVmProvider = new ViewModelSupplier<>(appComponent, this, 12);
        this.userVmProvider = new ViewModelSupplier<>(appComponent, this, 13);
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The 14 matches the number of builder.put calls below; change both together.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(14);
        // Each key must equal the class name of the view model its supplier builds. A misspelled
        // or mismatched key leaves that view model without a provider in the map Hilt reads.
        builder.put("com.torbenex.live.features.account.vm.AccountViewModel", accountVmProvider);
        builder.put("com.torbenex.live.features.room.ChatRoomViewModel", chatRoomVmProvider);
        builder.put("com.torbenex.live.features.email.viewmodel.EmailViewModel", emailVmProvider);
        builder.put("com.torbenex.live.features.explore.vm.ExploreViewModel", exploreVmProvider);
        builder.put("com.torbenex.live.features.lottery.LotteryViewModel", lotteryVmProvider);
        builder.put("com.torbenex.live.features.story.viewmodel.OwnPostViewModel", ownPostVmProvider);
        builder.put("com.torbenex.live.features.story.viewmodel.PostViewModel", postVmProvider);
        builder.put("com.torbenex.live.features.story.viewmodel.PostsWithHashTagViewModel", postsWithHashTagVmProvider);
        builder.put("com.torbenex.live.features.profile.activity.ProfileViewModel", profileVmProvider);
        // PublicViewModel sits in a different package from the other thirteen, and its key uses
        // that package so that it matches the class name.
        builder.put("com.torbenex.live.PublicViewModel", publicVmProvider);
        builder.put("com.torbenex.live.features.rate.RateViewModel", rateVmProvider);
        builder.put("com.torbenex.live.features.story.search.viewmodels.SearchViewModel", searchVmProvider);
        builder.put("com.torbenex.live.features.settings.SettingsViewModel", settingsVmProvider);
        builder.put("com.torbenex.live.features.user.viewmodel.UserViewModel", userVmProvider);
        // The class behind each name is looked up when the map is first asked for it.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here is built with assisted injection.
        return Collections.emptyMap();
    }

    /**
     * Builds one kind of view model, chosen by its index. The owner reference gives case 8 access
     * to the registry's AppComponent.
     */
    public static final class ViewModelSupplier<T> implements Provider<T> {
        public final AppComponent component;
        public final ViewModelRegistry owner;
        public final int index;

        @Override
        public final T get() {
            // Each case fetches its dependencies fresh from the AppComponent's providers on every
            // call. Whether those dependencies are shared between view models depends on how those
            // providers are scoped.
            switch (this.index) {
                case 0: {
                    SessionStore sessionStore = component.prefs.get();
                    AccountRepository accountRepository = component.accountRepository.get();
                    return (T) new AccountViewModel(sessionStore, accountRepository);
                }
                case 1: {
                    SessionStore sessionStore = component.prefs.get();
                    ChatRoomRepo chatRoomRepo = component.chatRoomRepository.get();
                    return (T) new ChatRoomViewModel(sessionStore, chatRoomRepo);
                }
                case 2: {
                    SessionStore sessionStore = component.prefs.get();
                    EmailRepository emailRepository = component.emailRepository.get();
                    return (T) new EmailViewModel(sessionStore, emailRepository);
                }
                case 3: {
                    // Unlike the other store-using cases, ExploreViewModel receives a PostStore
                    // built here around a new GiftStoreState(0), so every ExploreViewModel starts
                    // with its own store object.
                    GiftStoreState giftStoreState = new GiftStoreState(0);
                    PostStore postStore = new PostStore<>(giftStoreState);
                    ExploreRepositoryImpl exploreRepositoryImpl = component.exploreRepository.get();
                    return (T) new ExploreViewModel(postStore, exploreRepositoryImpl);
                }
                case 4: {
                    LotteryRepository lotteryRepository = component.lotteryRepository.get();
                    return (T) new LotteryViewModel(lotteryRepository);
                }
                case 5: {
                    // Cases 5, 6, 7 and 11 all take their PostStore from
                    // AppModule.provideDispatcher, rather than building one as case 3 does.
                    PostStore postStore = AppModule.provideDispatcher();
                    PostRepository postRepository = component.postRepository.get();
                    SessionStore sessionStore = component.prefs.get();
                    return (T) new OwnPostViewModel(postStore, postRepository, sessionStore);
                }
                case 6: {
                    PostStore postStore = AppModule.provideDispatcher();
                    PostRepository postRepository = component.postRepository.get();
                    SessionStore sessionStore = component.prefs.get();
                    return (T) new PostViewModel(postStore, postRepository, sessionStore);
                }
                case 7: {
                    PostStore postStore = AppModule.provideDispatcher();
                    PostRepository postRepository = component.postRepository.get();
                    SessionStore sessionStore = component.prefs.get();
                    return (T) new PostsWithHashTagViewModel(postStore, postRepository, sessionStore);
                }
                case 8: {
                    // This reads profileDataSource through owner.appComponent instead of
                    // component. Both refer to the same AppComponent, because the registry's
                    // constructor passes its appComponent to every supplier it creates. A new
                    // ProfileRepository is wrapped around the FriendService on each call.
                    FriendService friendService = owner.appComponent.profileDataSource.get();
                    ProfileRepository profileRepository = new ProfileRepository(friendService);
                    SessionStore sessionStore = component.prefs.get();
                    return (T) new ProfileViewModel(profileRepository, sessionStore);
                }
                case 9: {
                    // PublicViewModel has no constructor arguments, so this case touches nothing
                    // in the component.
                    return (T) new PublicViewModel();
                }
                case 10: {
                    RateRepository rateRepository = component.rateRepository.get();
                    return (T) new RateViewModel(rateRepository);
                }
                case 11: {
                    PostStore postStore = AppModule.provideDispatcher();
                    SearchRepositoryImpl searchRepositoryImpl = component.searchRepository.get();
                    return (T) new SearchViewModel(postStore, searchRepositoryImpl);
                }
                case 12: {
                    SettingsRepositoryImpl settingsRepositoryImpl = component.settingsRepository.get();
                    return (T) new SettingsViewModel(settingsRepositoryImpl);
                }
                case 13: {
                    SessionStore sessionStore = component.prefs.get();
                    UserRepository userRepository = component.userRepository.get();
                    return (T) new UserViewModel(sessionStore, userRepository);
                }
                // Only an index outside 0 to 13 reaches here, and the registry's constructor never
                // creates one. A supplier built elsewhere with such an index fails at get time
                // with an AssertionError that carries the index.
                default: {
                    int index = this.index;
                    throw new AssertionError(index);
                }
            }
        }

        /**
         * The index is stored as given and is only checked when get runs, so an out-of-range value
         * does not fail here.
         */
        public ViewModelSupplier(AppComponent component, ViewModelRegistry owner, int index) {
            this.component = component;
            this.owner = owner;
            this.index = index;
        }
    }
}
