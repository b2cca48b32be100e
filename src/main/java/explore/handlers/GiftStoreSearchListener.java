/*
 * Editor-action listener for the gift store search field. On the search action it sends the typed
 * text to the view model as an enter-search-mode event. It then shows or hides the gift store list
 * depending on whether there is text. For non-empty text it also reloads the gift stores and takes
 * focus off the search input. All other actions are not handled.
 */
package explore.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.GiftStoreBinding;
import com.torbenex.live.features.explore.activity.GiftStoreActivity;

public final class GiftStoreSearchListener implements TextView.OnEditorActionListener {
    public final GiftStoreActivity $this_apply;

    public GiftStoreSearchListener(GiftStoreActivity giftStoreActivity) {
        this.$this_apply = giftStoreActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        GiftStoreActivity giftStoreActivity = this.$this_apply;
        hl.i_2.f(giftStoreActivity, "this$0");
        // 3 is the IME "search" action
        if (i != 3) {
            // Returning false leaves other IME actions to the default handling.
            return false;
        }
        // The event is sent even when the text is empty.
        giftStoreActivity.getViewModel().onEvent(new SearchMode.EnterSearchMode(textView.getText().toString()));
        View view = ((GiftStoreBinding) giftStoreActivity.getBinding()).giftStoreRecycler;
        hl.i_2.e(view, "views.giftStoreRecycler");
        CharSequence text = textView.getText();
        hl.i_2.e(text, "v.text");
        // 8 is View.GONE and 0 is View.VISIBLE. Example: the text "ring" has length 4, so (4 == 0)
        // ^ true is true and the list is hidden; empty text gives false and shows it.
        view.setVisibility((text.length() == 0) ^ true ? 8 : 0);
        CharSequence text2 = textView.getText();
        hl.i_2.e(text2, "v.text");
        if (!(text2.length() > 0)) {
            // Empty text still consumes the action, but skips the reload and keeps focus on the
            // input.
            return true;
        }
        // The reload runs after the search-mode event has been sent.
        giftStoreActivity.getViewModel().giftStores();
        ((GiftStoreBinding) giftStoreActivity.getBinding()).inputSearch.clearFocus();
        return true;
    }
}
