/*
 * Shows one Winner as a ranked leaderboard row. The one-based row position is printed with two
 * digits. The first three positions get their own card colour, white text and a grey circle behind
 * the number; later rows are reset to the colours the row had when inflated. Unlike the other
 * items, this one extends AbstractItem. createView inflates the layout and stores the binding in
 * the item, and getViewHolder then wraps that binding in a LeaderBoardViewHolder, which captures
 * the default colours. Equality compares winner ids, and the identifier is the item's hash code.
 */
package app.leaderboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import java.util.List;

import app.model3.Winner;
import app.ui.binding.LeaderboardListBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class LeaderBoardItem extends com.mikepenz.fastadapter.items.AbstractItem<RecyclerView.ViewHolder> {

    public final Winner item;
    /**
     * Set from hashCode in the constructor, so two items wrapping equal winners share an
     * identifier.
     */
    public long identifier;
    /**
     * Holds the binding from the latest createView call; getViewHolder reads it.
     */
    public LeaderboardListBinding binding;

    @Override
    public long getIdentifier(){
        return identifier;
    }

    @Override
    public void setIdentifier(long l){
        this.identifier = l;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        // getViewHolder relies on createView having run first on this same item; otherwise binding
        // is null and an exception is thrown.
        LeaderboardListBinding bind = this.binding;
        if(bind != null){
            return new LeaderBoardViewHolder(bind);
        }
        hl.i_2.l("bind");
        throw null;
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder holder, List payloads) {
        Winner v = this.item;

        // AbstractItem applies its own per-row state first, before the row fields are filled.
        super.bindView(holder, payloads);
        LeaderBoardItem.LeaderBoardViewHolder leaderBoardViewHolder = (LeaderBoardItem.LeaderBoardViewHolder) holder;
        // One-based layout position of the row.
        // getLayoutPosition falls back to the adapter position while no layout position is set;
        // adding 1 then makes the first row 1.
        int p = leaderBoardViewHolder.getLayoutPosition();
        p = p+1;
        leaderBoardViewHolder.binding.username.setText(v.getUsername());
        // The won value is shown through its string form; for example, 1200 becomes "1200".
        leaderBoardViewHolder.binding.won.setText(new StringBuilder("").append(v.getWinner()).toString());
        // Positions below 10 get a leading zero: position 4 shows "04", and position 12 shows
        // "12".
        leaderBoardViewHolder.binding.position.setText(
                new StringBuilder("").append(p < 10 ? "0" + p : (Integer)p).toString());

        // Only the top three rows are highlighted.
        switch (p){
            case 1 :
                leaderBoardViewHolder.binding.cardView.setCardBackgroundColor(Color.parseColor("#0a4473"));
                break;
            case 2 :
                leaderBoardViewHolder.binding.cardView.setCardBackgroundColor(Color.parseColor("#3269b1"));
                break;
            case 3 :
                leaderBoardViewHolder.binding.cardView.setCardBackgroundColor(Color.parseColor("#e0b500"));
                break;
            // Rows past the third get back the colours the view had when it was created.
            default:
                leaderBoardViewHolder.binding.cardView.setCardBackgroundColor(leaderBoardViewHolder.defaultCardColor);
                leaderBoardViewHolder.binding.won.setTextColor(leaderBoardViewHolder.defaultWonColor);
                leaderBoardViewHolder.binding.username.setTextColor(leaderBoardViewHolder.defaultUsernameColor);
                leaderBoardViewHolder.binding.position.setTextColor(leaderBoardViewHolder.defaultPositionColor);
                leaderBoardViewHolder.binding.position.setBackground(leaderBoardViewHolder.defaultPositionBackground);
                // Returning here skips the white-text styling below, which applies only to the
                // three highlighted rows.
                return;
        }

        // Reached only for positions 1 to 3. The text colours and number background are
        // overwritten here, which is why the default branch must restore them when a recycled top
        // row later shows a lower position.
        leaderBoardViewHolder.binding.won.setTextColor(Color.WHITE);
        leaderBoardViewHolder.binding.username.setTextColor(Color.WHITE);
        leaderBoardViewHolder.binding.position.setTextColor(Color.WHITE);
        leaderBoardViewHolder.binding.position.setBackgroundResource(R.drawable.gray_circle);
    }

    @Override
    public final void unbindView(RecyclerView.ViewHolder holder) {
        // Nothing to release.
    }

    @Override
    public final boolean equals(Object other) {
        // Equality checks class and winner id only, so two items for the same winner id match even
        // if their other fields differ.
        if (this == other) {
            return true;
        } else if (other != null && hl.i_2.a(LeaderBoardItem.class, other.getClass())) {
            LeaderBoardItem o = (LeaderBoardItem) other;
            if (!hl.i_2.a(this.item.getId(), o.item.getId())) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int getType() {
        return R.id.adapter_leader_board_item_id;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.layout_leaderboard_list;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        LeaderboardListBinding bind;
        // The parent is cast to RecyclerView. The binding is kept on this item so getViewHolder
        // can build a holder around it.
        this.binding = bind = LeaderboardListBinding.inflate(LayoutInflater.from(context), (RecyclerView) parent);
        CardView root = bind.root;

        return root;
    }


    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    public LeaderBoardItem(Winner item){
        super();
        this.item = item;
        // item is assigned before this line because hashCode reads it.
        this.identifier = (long)this.hashCode();
    }

    /**
     * Holds a leaderboard row and remembers the card colour, text colours and number background
     * present right after inflation. bindView uses these to restore a recycled row that drops out
     * of the top three.
     */
    public static final class LeaderBoardViewHolder extends RecyclerView.ViewHolder{

        public final LeaderboardListBinding binding;
        private final ColorStateList defaultCardColor;
        private final ColorStateList defaultWonColor;
        private final ColorStateList defaultUsernameColor;
        private final ColorStateList defaultPositionColor;
        private final Drawable defaultPositionBackground;
        public LeaderBoardViewHolder(LeaderboardListBinding binding){
            super(binding.root);
            this.binding = binding;
            this.defaultCardColor = binding.cardView.getCardBackgroundColor();
            this.defaultWonColor = binding.won.getTextColors();
            this.defaultUsernameColor = binding.username.getTextColors();
            this.defaultPositionColor = binding.position.getTextColors();
            this.defaultPositionBackground = binding.position.getBackground();
        }
    }
}
