/*
 * Bottom sheet on the user-reactions layout with an optional title. showReactions shows the sheet
 * and then fills its UserReactionsView. It sets a plural label counting the reaction items, the
 * list of those items, and one ReactionCountItem per map entry for the counts list. Last, it sets
 * the title when one was given.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import app.reactions2.ReactionCountItem;

import com.torbenex.live.R;
import com.torbenex.live.features.chat.view.reactions.user.internal.UserReactionItem;
import com.torbenex.live.features.chat.view.reactions.user.internal.UserReactionsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sheet.ContentBottomSheet;

public final class UserReactionsSheet extends ContentBottomSheet {
    /**
     * May be null; showReactions then leaves the view's title unchanged.
     */
    public final String title;

    public UserReactionsSheet(Context context, String str) {
        super(context, R.layout.layout_user_reactions_sheet);
        this.title = str;
    }

    public final void showReactions(List<UserReactionItem> list, Map<String, Integer> map) {
        // The sheet is shown before the view is looked up. If the lookup returns null, the label
        // and both lists are skipped, but the title step still runs.
        show();
        UserReactionsView userReactionsView = (UserReactionsView) findViewById(R.id.userReactionsView);
        if (userReactionsView != null) {
            // The list size is both the plural quantity and the format argument; for example, 3
            // items picks the form for 3 and puts 3 into it, and an empty list still sets a label
            // with quantity 0.
            int size = list.size();
            TextView textView = (TextView) userReactionsView.binding.label;
            Resources resources = userReactionsView.getContext().getResources();
            int i = R.plurals.inwe_ui_message_list_message_reactions;
            textView.setText(resources.getQuantityString(i, size, Integer.valueOf(size)));
            userReactionsView.reactionsAdapter.setItems(list);
            // Sized to the map, with items in the map's iteration order; for example, {"like"=2}
            // gives one item ("like", 2).
            ArrayList<ReactionCountItem> arrayList = new ArrayList<>(map.size());
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                // A null count in the map throws NullPointerException when it is unboxed.
                arrayList.add(new ReactionCountItem(entry.getKey(), entry.getValue().intValue()));
            }
            userReactionsView.countsAdapter.setItems(arrayList);
        }
        String str = this.title;
        if (str != null) {
            // Looked up again, so a missing view skips the title as well.
            UserReactionsView userReactionsView2 = (UserReactionsView) findViewById(R.id.userReactionsView);
            if (userReactionsView2 != null) {
                userReactionsView2.setTitle(str);
            }
        }
    }
}
