package app.hashtag2;

import android.app.Application;
import android.widget.EditText;

import app.emoji2.RecyclerViewController;
import app.emoji2.SelectionListener;
import app.util.Debouncer;

import com.torbenex.live.features.autocomplete.hashtag.AutoCompleteHashtagController;

import data.repository.PostRepository;

import hl.i_2;
import hl.j_2;

import pl.i1_2;
import pl.m0_2;
import pl.v1_2;

import sj.a_2$b;

import ul.e_2;
import ul.m_2;

import vk.k_2;

import app.image3.w_2;

public final class HashtagSuggestionPresenter extends RecyclerViewController<String> implements SelectionListener<String> {
    public final AutoCompleteHashtagController hashtagController;
    public v1_2 searchJob;
    public final PostRepository postRepository;
    public final e_2 scope;
    public final Debouncer debouncer;

    public HashtagSuggestionPresenter(Application application, AutoCompleteHashtagController controller, PostRepository postRepository) {
        super(application);
        i_2.f(postRepository, "postRepository");
        this.hashtagController = controller;
        this.postRepository = postRepository;
        i1_2 job = w_2.b();
        vl.c_2 context = m0_2.a;
        // Searches launched from onTextChanged run in this scope, built from a fresh job.
        this.scope = t4.a_2.f(job.x0(m_2.a));
        this.debouncer = new Debouncer(400L);
        // Registered last, so callbacks from the controller find scope and debouncer already set.
        controller.setListener(this);
    }

    @Override
    public final void onSelected(String s) {
        // Hand the picked hashtag to the autocomplete callback and close its popup if it is showing
        sj.e_2.a_2<String> clicks = this.b;
        // Does nothing when no click callback is attached or its select is null.
        if (clicks != null) {
            a_2$b provider = (a_2$b) clicks;
            sj.a_2 autocomplete = provider.this$0;
            sj.b_2 select = autocomplete.t;
            EditText editText = autocomplete.u;
            if (select != null) {
                // v is forced to true while select.a runs, then restored to the value saved here.
                boolean previous = autocomplete.v;
                autocomplete.v = true;
                editText.getText();
                select.a(s);
                sj.a_2 owner = provider.this$0;
                // The popup is dismissed, and its content and b field cleared, only when owner.a()
                // reports true.
                if (owner.a()) {
                    sj.d popup = owner.r;
                    popup.m.dismiss();
                    popup.m.setContentView(null);
                    popup.b = null;
                }
                provider.this$0.v = previous;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence text) {
        // Each task searches the text from the call that created it, not the latest text.
        final class SearchTask extends j_2 implements gl.a_2 {
            @Override
            public final Object x() {
                HashtagSuggestionPresenter presenter = HashtagSuggestionPresenter.this;
                CharSequence value = text;
                // The previous job gets g(null) before searchJob is replaced, so only the newest
                // search is held.
                i1_2 previousJob = presenter.searchJob;
                if (previousJob != null) previousJob.g(null);
                presenter.searchJob = t4.a_2.n0(presenter.scope, null, 0, new HashtagSearchCoroutine(presenter, value, null), 3);
                return k_2.a;
            }

            public SearchTask() {
                super(0);
            }
        }

        // Search only once at least two characters are typed
        if (!(text == null || text.length() == 0) && text.length() >= 2) this.debouncer.submit(new SearchTask());
    }
}
