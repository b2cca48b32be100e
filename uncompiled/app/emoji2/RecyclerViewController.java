package app.emoji2;

import android.app.Application;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hashtag2.HashtagSuggestionPresenter;

import kotlin.jvm.internal.Intrinsics;

import com.otaliastudios.autocomplete.RecyclerViewPresenter;

public abstract class RecyclerViewController<T> extends RecyclerViewPresenter<T> {
    public ObserverBridge adapterObserver;
    public e_2.a_2<T> listener;

    // Forwards every adapter change to the popup's data set observer.
    public static final class ObserverBridge extends RecyclerView.AdapterDataObserver {
        public final DataSetObserver observer;

        public ObserverBridge(sj.a_2.d observer) {
            this.observer = observer;
        }

        @Override
        public final void a() {
            this.observer.onChanged();
        }

        @Override
        public final void b(int i, int i2) {
            this.observer.onChanged();
        }

        @Override
        public final void c(int i, int i2, Object obj) {
            this.observer.onChanged();
        }

        @Override
        public final void d(int i, int i2) {
            this.observer.onChanged();
        }

        @Override
        public final void f(int i, int i3) {
            this.observer.onChanged();
        }
    }

    public RecyclerViewController(Application application) {
        super(application);
    }

    @Override
    public final RecyclerView b() {
        RecyclerView.Adapter adapter = ((HashtagSuggestionPresenter) this).controller.getAdapter();
        Intrinsics.checkNotNullExpressionValue(adapter, "controller.adapter");
        ObserverBridge observerBridge = this.adapterObserver;
        if (observerBridge != null) {
            adapter.E(observerBridge);
        }
        RecyclerView recyclerView = new RecyclerView(a, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setItemAnimator(null);
        return recyclerView;
    }

    @Override
    public final void d() {
        ObserverBridge observerBridge = this.adapterObserver;
        this.adapterObserver = null;
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f(sj.a_2.b listener2) {
        this.listener = listener2;
    }

    @Override
    public final void g(sj.a_2.d observer) {
        this.adapterObserver = new ObserverBridge(observer);
    }
}
