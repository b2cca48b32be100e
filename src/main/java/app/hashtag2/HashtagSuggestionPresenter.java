package app.hashtag2;

import android.app.Application;
import android.widget.EditText;

import app.emoji2.RecyclerViewController;
import app.emoji2.SelectionListener;
import app.util.Debouncer;

import com.otaliastudios.autocomplete.AutocompletePresenter;

import com.torbenex.live.features.autocomplete.hashtag.AutoCompleteHashtagController;

import data.repository.PostRepository;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class HashtagSuggestionPresenter extends RecyclerViewController<String> implements SelectionListener<String> {
    public final AutoCompleteHashtagController hashtagController;
    public Job searchJob;
    public final PostRepository postRepository;
    public final CoroutineScope scope;
    public final Debouncer debouncer;
    /** The hashtag controller (as hashtagController), under the name RecyclerViewController reads. */
    public final AutoCompleteHashtagController controller;

    public HashtagSuggestionPresenter(Application application, AutoCompleteHashtagController controller, PostRepository postRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.hashtagController = controller;
        this.controller = controller;
        this.postRepository = postRepository;
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher context = Dispatchers.getDefault();
        // Searches launched from onQuery run in this scope, built from a fresh job.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        this.debouncer = new Debouncer(400L);
        // Registered last, so callbacks from the controller find scope and debouncer already set.
        controller.setListener(this);
    }

    @Override
    public final void onSelected(String s) {
        // Hand the picked hashtag to the autocomplete, which passes it to its callback and closes
        // the popup. Does nothing when no click provider is attached.
        AutocompletePresenter.ClickProvider<String> clicks = this.listener;
        if (clicks != null) {
            clicks.click(s);
        }
    }

    @Override
    public final void onQuery(CharSequence text) {
        // Each task searches the text from the call that created it, not the latest text.
        final class SearchTask extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public final Unit invoke() {
                HashtagSuggestionPresenter presenter = HashtagSuggestionPresenter.this;
                CharSequence value = text;
                // The previous job is cancelled before searchJob is replaced, so only the newest
                // search is held.
                Job previousJob = presenter.searchJob;
                if (previousJob != null) previousJob.cancel(null);
                presenter.searchJob = BuildersKt.launch(presenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HashtagSearchCoroutineKt.searchHashtags(presenter, value, continuation));
                return Unit.INSTANCE;
            }

            public SearchTask() {
                super(0);
            }
        }

        // Search only once at least two characters are typed
        if (!(text == null || text.length() == 0) && text.length() >= 2) this.debouncer.debounce(new SearchTask());
    }
}
