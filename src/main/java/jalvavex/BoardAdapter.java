/*
 * Shows a list of CallBridgeBoardItem rows, each one TextView holding the score and colored by
 * whose turn it is. ListAdapter diffs each submitted list with BoardDiffCallback kind 0, so only
 * rows whose score or turn changed are rebound.
 */
package jalvavex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleSubtitleBinding;

import androidx.core.content.ContextCompat;

import com.torbenex.live.R;
import com.torbenex.live.features.chat.view.gamebridge.model.CallBridgeBoardItem;


public final class BoardAdapter extends ListAdapter {

    public static final class BoardViewHolder extends RecyclerView.ViewHolder {

        public final TitleSubtitleBinding binding;

        public BoardViewHolder(TitleSubtitleBinding titleSubtitleBinding) {
            super(titleSubtitleBinding.titleView);
            this.binding = titleSubtitleBinding;
        }
    }

    public BoardAdapter() {
        // Kind 0 selects the CallBridgeBoardItem comparisons: an equal id means the same row, and
        // equal score and turn mean no rebind.
        super(new BoardDiffCallback(0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // With a null parent the root is inflated without parent layout params, and RecyclerView
        // gives it default ones when it is attached. The root must be a TextView, or the cast
        // below throws.
        View inflate = from.inflate(R.layout.layout_callbridge_callboard_item_view, null, false);
        if (inflate != null) {
            TextView textView = (TextView) inflate;
            // The same TextView fills both binding slots, so the holder's item view and the
            // subtitle written in onBindViewHolder are one view.
            TitleSubtitleBinding titleSubtitleBinding = new TitleSubtitleBinding(textView, textView);
            return new BoardViewHolder(titleSubtitleBinding);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BoardViewHolder boardViewHolder2 = (BoardViewHolder) viewHolder;
        Object item = getItem(i);
        CallBridgeBoardItem callBridgeBoardItem = (CallBridgeBoardItem) item;
        boardViewHolder2.binding.subtitleView.setText(callBridgeBoardItem.getScore());
        // Both branches set a color, so a recycled holder never keeps the previous row's color; a
        // row whose turn is true is red, and any other row is colorPrimary.
        if (callBridgeBoardItem.getTurn()) {
            boardViewHolder2.binding.subtitleView.setTextColor(
                    ContextCompat.getColor(boardViewHolder2.binding.getRoot().getContext(),
                            R.color.red));
        } else {
            boardViewHolder2.binding.subtitleView.setTextColor(
                    ContextCompat.getColor(boardViewHolder2.binding.getRoot().getContext(),
                            R.color.colorPrimary));
        }
    }
}
