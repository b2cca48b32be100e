/*
 * Shows game board items as a list of cards with an icon, title and subtitle, and lets ListAdapter
 * work out changes between submitted lists through a BoardDiffCallback. onCreateViewHolder
 * inflates the card layout and fails at once if any of its three child views is absent.
 * onBindViewHolder fills in the texts, loads the image and attaches a click listener to each row.
 * The constructor's click callback is kept in onItemClick, and the adapter itself is passed to
 * each row's listener.
 */
package app.leaderboard;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.board.GameBoardItem;
import app.editor.ActionClickListener;
import app.ui.binding.CardBinding;
import jalvavex.BoardDiffCallback;
import com.torbenex.live.R;
import explore.handlers.GameBoardItemSelectedReference;

public final class LeaderBoardGameAdapter extends ListAdapter {
    public final kotlin.jvm.functions.Function1<GameBoardItem, kotlin.Unit> onItemClick;

    public LeaderBoardGameAdapter(GameBoardItemSelectedReference onItemClick) {
        super(new BoardDiffCallback(1));
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_game_leader_board_list_item_, parent, false);
        // id of the child view that is checked next; reported if it is missing
        int missingId = R.id.ic_icon;
        // The lookups run in the order icon, subtitle, title. The first null result stops the
        // chain, and its id is the one reported below.
        AppCompatImageView icon = (AppCompatImageView) z5.w_2.o(view, R.id.ic_icon);
        if (icon != null) {
            missingId = R.id.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) z5.w_2.o(view, R.id.subtitle);
            if (subtitle != null) {
                missingId = R.id.title;
                AppCompatTextView title = (AppCompatTextView) z5.w_2.o(view, R.id.title);
                if (title != null) {
                    CardBinding binding = new CardBinding((CardView) view, icon, subtitle, title, 1);
                    return new LeaderBoardGameAdapter.LeaderBoardViewHolder(binding);
                }
            }
        }
        // getResourceName gives a full name of the form package:id/entry, which ends the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaderBoardGameAdapter.LeaderBoardViewHolder recycle = (LeaderBoardGameAdapter.LeaderBoardViewHolder) holder;
        GameBoardItem item = (GameBoardItem) this.getItem(position);
        GameBoardItem course = item;
        ((AppCompatTextView) recycle.binding.textView).setText(course.getTitle());
        ((AppCompatTextView) recycle.binding.secondView).setText(course.getSubtitle());
        try {
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with((AppCompatImageView) recycle.binding.firstView)
                    .load(course.getImageUrl().getUrl()).apply(new com.bumptech.glide.request.RequestOptions().override(72, 72)).centerCrop())
                    .into((AppCompatImageView) recycle.binding.firstView);
        } catch (Exception e) {
            // Any failure while building the request, such as a null image URL, is only logged at
            // debug level; the row still gets its texts and its click listener.
            timber.log.Timber.Forest.d(e);
        }
        View root = (CardView) recycle.binding.rootView;
        // The listener is built from this adapter and the item bound to this row.
        root.setOnClickListener(new ActionClickListener(4, LeaderBoardGameAdapter.this,
                item));
    }

    public final class LeaderBoardViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public final CardBinding binding;

        public LeaderBoardViewHolder(CardBinding binding) {
            super((CardView) binding.rootView);
            this.binding = binding;
        }
    }
}
