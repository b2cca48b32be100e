/*
 * A ViewFlipper that inflates the search-result layout into itself and keeps a binding to its
 * empty label and result list. The constructor checks for each required child and throws if one is
 * absent. setupView then attaches a SearchPostController's Epoxy adapter to the list. Detaching
 * from the window drops the controller and all child views.
 */
package com.torbenex.live.features.story.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.torbenex.live.R;
import com.torbenex.live.features.story.SearchPostController;
import databinding.SearchResultListBinding;
import runtime.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class SearchResultListView extends ViewFlipper {
  public final SearchResultListBinding binding;
  public SearchPostController searchController;

  public SearchResultListView(Context context, AttributeSet set) {
    super(context, set);

    Intrinsics.checkNotNullParameter(context, "context");
    // Inflating with this view as root adds the layout's children directly to the flipper.
    LayoutInflater.from(getContext()).inflate(R.layout.layout_search_result_list_view, this);
    // viewId always holds the id being checked, so the exception below names the first missing
    // child; for example, a layout without progressBar fails with that id's name.
    int viewId = R.id.emptyContainer;
    if ((LinearLayout) ViewBindings.findChildViewById(this, R.id.emptyContainer) != null) {
      viewId = R.id.emptyImage;
      if ((ImageView) ViewBindings.findChildViewById(this, R.id.emptyImage) != null) {
        viewId = R.id.emptyLabel;
        TextView emptyLabel = (TextView) ViewBindings.findChildViewById(this, R.id.emptyLabel);
        if (emptyLabel != null) {
          viewId = R.id.progressBar;
          if ((ProgressBar) ViewBindings.findChildViewById(this, R.id.progressBar) != null) {
            viewId = R.id.searchInfoBar;
            if ((TextView) ViewBindings.findChildViewById(this, R.id.searchInfoBar) != null) {
              viewId = R.id.searchListView;
              RecyclerView searchListView = (RecyclerView) ViewBindings.findChildViewById(this, R.id.searchListView);
              if (searchListView != null) {
                // Only the empty label and the list are kept; the other children are checked for
                // presence only.
                this.binding = new SearchResultListBinding(this, emptyLabel, searchListView);
                return;
              }
            }
          }
        }
      }
    }

    String name = getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Clearing the controller reference lets it be released along with the view; removeAllViews
    // also empties the flipper.
    this.searchController = null;
    removeAllViews();
  }

  public final void setupView(SearchPostController searchPostController) {
    Intrinsics.checkNotNullParameter(searchPostController, "searchPostController");

    this.searchController = searchPostController;

    final RecyclerView binding = this.binding.searchListView;
    // setHasFixedSize tells RecyclerView that changes to the adapter's contents don't change the
    // RecyclerView's own size.
    binding.setHasFixedSize(true);

    EpoxyController controller = this.searchController;
    Intrinsics.checkNotNull(controller);
    binding.setAdapter(controller.getAdapter());
    // A null item animator turns off change animations when Epoxy updates the list.
    binding.setItemAnimator(null);
  }
}
