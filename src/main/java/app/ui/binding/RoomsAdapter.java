package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_home, the Home tab: the list of sections (contentView) and the spinner shown
 * under it while a further page loads (loadingView).
 */
public final class RoomsAdapter implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView contentView;
    public final ProgressBar loadingView;

    public RoomsAdapter(FrameLayout root, RecyclerView contentView, ProgressBar loadingView) {
        this.root = root;
        this.contentView = contentView;
        this.loadingView = loadingView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
