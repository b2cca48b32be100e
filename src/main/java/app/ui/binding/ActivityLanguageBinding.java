/*
 * Holds the language screen's list and toolbar exactly as handed to the constructor; nothing is
 * looked up or checked here. rootView is public and is also what getRoot returns, so both routes
 * give the same CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_language: the list of languages and the toolbar.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView languageRecycler;
    public final MaterialToolbar toolbar;

    public ActivityLanguageBinding(CoordinatorLayout rootView, RecyclerView languageRecycler, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.languageRecycler = languageRecycler;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
