/*
 * Renders one leaderboard row for a winner, showing the name, the amount won and a two-digit rank,
 * with special card colours for the top three. The rank is the row's index in the FastAdapter list
 * held by the adapter field, which the constructor leaves null for the caller to assign. Each bind
 * first restores the colours stored on the views at their first bind. It then repaints only ranks
 * one to three, so recycled views never keep a medal colour.
 */
package app.leaderboard;

import app.text.TextBuilder;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.Winner;
import androidx.core.content.ContextCompat;
import app.ui.binding.LeaderboardListBinding;
import com.torbenex.live.R;
import java.util.List;

public final class GameLeaderItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<Winner, LeaderboardListBinding> {
    public final Winner leader;
    /**
     * While this is null the rank lookup is skipped, position stays 0, and the row shows rank 01
     * with first-place colours.
     */
    public AdapterSetup adapter;

    public GameLeaderItem(Winner item) {
        super(item);
        this.leader = item;
        this.adapter = null;
    }

    @Override
    public boolean equals(Object other) {
        return this.leader.equals(other);
    }

    @Override
    public int getType() {
        return R.id.adapter_leader_board_item_id;
    }

    @Override
    public int hashCode() {
        return this.leader.hashCode();
    }

    @Override
    public void unbindView(LeaderboardListBinding binding) {
        // nothing to release
    }

    @Override
    public LeaderboardListBinding createBinding(LayoutInflater inflater, android.view.ViewGroup recyclerView) {
        // The parent is cast to RecyclerView, so inflating into any other ViewGroup throws
        // ClassCastException.
        return LeaderboardListBinding.inflate(inflater, (RecyclerView) recyclerView);
    }

    @Override
    public void bindView(LeaderboardListBinding binding, List payloads) {
        int position = 0;
        LeaderboardListBinding bind = (LeaderboardListBinding) binding;
        // rank of this item inside its own list
        if (this.adapter != null) {
            // Found as this very row: the rows share the default identifier, which the adapter's
            // own lookup goes by, and equals compares the winner.
            List rows = adapter.fastAdapter.getAdapterItems();
            // This compares by reference, not by equals. If the same object appears more than once
            // the last index wins, and if there is no match position stays 0.
            for (int i = 0; i < rows.size(); i++) if (rows.get(i) == this) position = i;
        }
        int pos = position + 1;

        bind.username.setText(this.leader.getUsername());
        bind.won.setText(TextBuilder.create("").append(this.leader.getWinner()).toString());
        // Ranks below 10 get a leading zero: index 6 gives pos 7 and the text "07", while pos 12
        // stays "12".
        bind.position.setText(TextBuilder.create("")
                .append(pos >= 10 ? pos : "0" + pos).toString());
        // The card's and texts' own colours, kept on the views at their first bind, come back on
        // every row, so a reused top-three row shows plain below third place.
        if (bind.cardView.getTag(R.id.adapter_leader_board_item_id) == null) {
            bind.cardView.setTag(R.id.adapter_leader_board_item_id, bind.cardView.getCardBackgroundColor());
            bind.username.setTag(R.id.adapter_leader_board_item_id, bind.username.getTextColors());
        }
        // All three texts take the username's stored colours, not their own.
        ColorStateList textColors = (ColorStateList) bind.username.getTag(R.id.adapter_leader_board_item_id);
        bind.cardView.setCardBackgroundColor((ColorStateList) bind.cardView.getTag(R.id.adapter_leader_board_item_id));
        bind.won.setTextColor(textColors);
        bind.username.setTextColor(textColors);
        bind.position.setTextColor(textColors);
        bind.position.setBackground(null);
        CardView layout_ = bind.cardView;
        switch (pos) {
            case 1: layout_ = bind.cardView;
                layout_.setCardBackgroundColor(ContextCompat.getColor(layout_.getContext(), R.color.leader_first_position)); break;
            case 2: layout_ = bind.cardView;
                layout_.setCardBackgroundColor(ContextCompat.getColor(layout_.getContext(), R.color.leader_second_position)); break;
            case 3: layout_ = bind.cardView;
                layout_.setCardBackgroundColor(ContextCompat.getColor(layout_.getContext(), R.color.leader_third_position)); break;
            // Ranks above three keep the restored plain colours and leave here.
            default: return;
        }
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, used for all three texts on a medal card.
        bind.won.setTextColor(-1);
        bind.username.setTextColor(-1);
        bind.position.setTextColor(-1);
        bind.position.setBackgroundResource(R.drawable.gray_circle);
    }
}
