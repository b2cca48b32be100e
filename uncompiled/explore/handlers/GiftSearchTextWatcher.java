package explore.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.features.explore.activity.GiftStoreActivity;

import util.ViewUtils;

public final class GiftSearchTextWatcher extends c9.s_2 {
    public final GiftStoreActivity activity;

    public GiftSearchTextWatcher(GiftStoreActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        hl.i_2.f(text, "s");
        RecyclerView view;
        // Empty text leaves search mode and brings back the full gift list. Any other text swaps
        // in the search results list.
        if (text.length() == 0) {
            activity.getViewModel().dispatch(SearchMode.ExitSearchMode.INSTANCE);
            ViewUtils.hide(GiftStoreActivity.getViews(activity).searchList);
            view = GiftStoreActivity.getViews(activity).giftsList;
        } else {
            ViewUtils.hide(GiftStoreActivity.getViews(activity).giftsList);
            view = GiftStoreActivity.getViews(activity).searchList;
        }
        // Exactly one of the two lists is visible after each text change.
        ViewUtils.show(view);
    }
}
