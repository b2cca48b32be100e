/*
 * Shows one transaction as a list row: FastAdapter calls createBinding to inflate the gift row
 * layout, then bindView fills it with the transaction's sent text, rendered from HTML, and its
 * creation time.
 */
package app.giftsend;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import com.torbenex.live.R;

import java.util.List;

import app.files.StringUtils;
import app.ui.binding.GiftItemBinding2;
import model.Transaction;

/**
 * Row of the gifts a user sent: the sent-gift text of the transaction and its time.
 */
public final class UserSendGift extends ModelAbstractBindingItem<Transaction, GiftItemBinding2> {
    public final Transaction transaction;

    public UserSendGift(Transaction transaction) {
        super(transaction);
        this.transaction = transaction;
    }

    @Override
    public final int getType() {
        // A separate view-type id from GiftMessageItem's keeps the two kinds of row in separate
        // holder pools, though they share a binding.
        return R.id.adapter_user_send_gift_item_id;
    }

    @Override
    public final GiftItemBinding2 createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The parent is cast, so any parent that is not a RecyclerView throws ClassCastException.
        return GiftItemBinding2.inflate(inflater, (RecyclerView) parent);
    }

    @Override
    public final void bindView(GiftItemBinding2 binding, List<?> payloads) {
        binding.textView.setText(StringUtils.fromHtml(transaction.getSent()));
        binding.timeView.setText(transaction.getCreated_at());
    }
}
