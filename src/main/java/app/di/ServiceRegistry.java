/*
 * Supplies factories for three Mavericks view models, each turning a state object into its view
 * model, and hands them out as a map keyed by view-model class. Each provider field wraps a
 * ProviderFactory whose index chooses which factory it builds. DoubleCheck makes each factory get
 * built once and reused afterwards. getChannel reads all three providers on every call and builds
 * a new three-entry map from them.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import android.app.Application;

import app.comment.CommentMapper;
import app.comment.CommentUiState;

import download.DownloadService;

import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MavericksState;

import app.media.MediaPlaybackHelper;

import app.poll.create.CreatePollViewState;
import app.poll.create.PollViewModel;

import app.story.posts.CommentsViewModel;

import app.setup.AppModule;
import app.setup.ViewModelFactory;

import app.voice.MessageComposerViewState;
import app.voice.VoiceViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds three view-model factory providers, created by index 0, 1 and 2 and each passed through
 * DoubleCheck.provider once in the constructor.
 */
public final class ServiceRegistry extends ProviderComponentBase {
    public final AppComponent appComponent;
    public Provider<Object> messageRendererProvider;
    public Provider<Object> reactionsProvider;
    public Provider<Object> commentsProvider;

    public ServiceRegistry(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Index 0 builds the PollViewModel factory, index 1 the CommentsViewModel factory and
        // index 2 the VoiceViewModel factory. getChannel depends on this pairing of field and
        // index when it keys the map.
        this.messageRendererProvider = DoubleCheck.provider(new ProviderFactory<>(appComponent, this, 0));
        this.reactionsProvider = DoubleCheck.provider(new ProviderFactory<>(appComponent, this, 1));
        this.commentsProvider = DoubleCheck.provider(new ProviderFactory<>(appComponent, this, 2));
    }

    // Factories keyed by the class of the view model they create.
    @Override
    public final Map<Class<?>, ViewModelFactory<?, ?>> getChannel() {
        // Because of DoubleCheck, repeated getChannel calls get back the same three factory
        // objects; only the map around them is new.
        ViewModelFactory pollFactory = (ViewModelFactory) messageRendererProvider.get();
        ViewModelFactory commentsFactory = (ViewModelFactory) reactionsProvider.get();
        ViewModelFactory voiceFactory = (ViewModelFactory) commentsProvider.get();
        // The capacity of 3 matches the three put calls below.
        MapBuilder<Class<?>, ViewModelFactory<?, ?>> channel = MapBuilder.newMapBuilder(3);
        channel.put(PollViewModel.class, pollFactory);
        channel.put(CommentsViewModel.class, commentsFactory);
        channel.put(VoiceViewModel.class, voiceFactory);
        return channel.build();
    }

    /**
     * The provider behind each field. Its index is fixed at construction, and get builds a new
     * anonymous factory for that index each time it is called. DoubleCheck limits this to a single
     * call per index.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        public final AppComponent component;
        public final ServiceRegistry owner;
        public final int index;

        public ProviderFactory(AppComponent component, ServiceRegistry owner, int index) {
            this.component = component;
            this.owner = owner;
            this.index = index;
        }

        @Override
        public final T get() {
            int index = this.index;
            // Dispatch is by index: 0 falls through to the poll factory at the end, 1 skips the
            // inner branch to reach the comments factory, 2 reaches the voice factory, and any
            // other value throws.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new AssertionError(this.index);
                    }
                    // Each create call on the voice factory builds a new DownloadService from the
                    // Application held in the AppComponent's context module. The
                    // MediaPlaybackHelper comes from the component's pagerSource provider.
                    return (T) new ViewModelFactory() {
                        @Override
                        public final MavericksViewModel create(MavericksState args) {
                            // The state passed in must be a MessageComposerViewState; passing
                            // another state type makes this cast throw ClassCastException.
                            MessageComposerViewState state = (MessageComposerViewState) args;
                            MediaPlaybackHelper mediaPlaybackHelper = ProviderFactory.this.component.pagerSource.get();
                            ServiceRegistry owner = ProviderFactory.this.owner;
                            Application application = AppModule.provideApplication(owner.appComponent.contextModule);
                            DownloadService downloadService = new DownloadService(application);
                            return new VoiceViewModel(state, mediaPlaybackHelper, downloadService);
                        }
                    };
                }
                return (T) new ViewModelFactory() {
                    @Override
                    public final MavericksViewModel create(MavericksState args) {
                        CommentUiState state = (CommentUiState) args;
                        // Each CommentsViewModel gets its own new CommentMapper, while the
                        // PostRepository comes from the component's provider.
                        return new CommentsViewModel(state, ProviderFactory.this.component.postRepository.get(), new CommentMapper());
                    }
                };
            }
            return (T) new ViewModelFactory() {
                @Override
                public final MavericksViewModel create(MavericksState args) {
                    CreatePollViewState state = (CreatePollViewState) args;
                    // The poll factory expects a CreatePollViewState and takes its repository from
                    // the component's pollRepository provider.
                    return new PollViewModel(state, ProviderFactory.this.component.pollRepository.get());
                }
            };
        }
    }
}
