package app.gift2;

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
 * Row of a user's gift list: the gift text of the transaction and its time. filter is the list it
 * was loaded for ("send" for sent gifts, otherwise received), and picks the text shown.
 */
public final class GiftMessageItem extends ModelAbstractBindingItem<Transaction, GiftItemBinding2> {
    public final Transaction transaction;
    public final String filter;

    public GiftMessageItem(Transaction transaction, String filter) {
        super(transaction);
        this.transaction = transaction;
        this.filter = filter;
    }

    @Override
    public final int getType() {
        return R.id.adapter_gift_message_item_id;
    }

    @Override
    public final GiftItemBinding2 createBinding(LayoutInflater inflater, ViewGroup parent) {
        return GiftItemBinding2.inflate(inflater, (RecyclerView) parent);
    }

    @Override
    public final void bindView(GiftItemBinding2 binding, List<?> payloads) {
        String text = "send".equals(filter) ? transaction.getSent() : transaction.getReceived();
        binding.textView.setText(StringUtils.fromHtml(text));
        binding.timeView.setText(transaction.getCreated_at());
    }
}
