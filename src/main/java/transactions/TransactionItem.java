/*
 * A FastAdapter row for one Transaction, seen from the user whose id is passed in. createBinding
 * inflates the row layout and checks that its views exist, and bindView fills them. bindView uses
 * the debit text when that user sent the transaction and the credit text otherwise, strips img
 * tags, renders the rest as HTML, and adds an id and amount line plus the formatted creation date.
 * The icon is a photo found in the chosen text if there is one; otherwise a drawable is picked by
 * the purpose string. Both identity and equality derive from the wrapped transaction.
 */
package transactions;

import com.mikepenz.fastadapter.FastAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.DateFormatter;
import app.files.StringUtils;
import androidx.viewbinding.ViewBindings;
import app.model3.Transaction;
import app.ui.binding.TransactionItemBinding;
import app.view.ViewRequestHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;
import java.util.Objects;

import kotlin.text.Regex;

import app.util.AndroidVersionUtils;

import androidx.viewbinding.ViewBinding;

public final class TransactionItem
  extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<Transaction, TransactionItemBinding>
{
    /**
     * This is kept alongside the model passed to super, and every bind reads this field.
     */
    public final Transaction transaction;
    public final int userId;
    /**
     * Set from outside and null until then; while it is null, bindView uses position 0.
     */
    public ViewRequestHolder parentAdapter;
    /**
     * The pattern is built once per item. Its lazy match removes each tag separately: "<img
     * a/>text<img b/>" becomes "text", whereas a greedy match would also remove "text".
     */
    public final Regex imagePattern;
    /**
     * Starts as the transaction's hash, and setIdentifier can overwrite it.
     */
    public long itemId;

    @Override // items.BaseBindingHolder
    public final void bindView(TransactionItemBinding binding, List payloads) {
        TransactionItemBinding itemBinding = (TransactionItemBinding)binding;
        TextView textView = itemBinding.details;
        // Example: with userId 5, sender_id 5 picks the debit text, while sender_id 7 or null
        // picks the credit text.
        Integer senderId = this.transaction.getSender_id();
        String text = senderId != null && senderId == this.userId ?
                this.transaction.getDebit_text() : this.transaction.getCredit_text();

        // A null text throws NullPointerException here before it can reach the regex.
        Objects.requireNonNull(text);
        // Example: "Sent <img src=x/> 10 coins" becomes "Sent  10 coins" before HTML rendering.
        textView.setText(StringUtils.fromHtml(this.imagePattern.replace(text, "")));
        // Builds, for example, "Txn Is: #42", then a separator, a fixed symbol and the amount.
        String details = "Txn Is: #" + this.transaction.getId();
        details = details + " | \uffe0" + this.transaction.getAmount();
        itemBinding.txn.setText(details);
        itemBinding.date.setText(DateFormatter.formatDateMedium(this.transaction.getCreated_at()));
        Integer iconSenderId = this.transaction.getSender_id();
        ImageView iconView;
        // This labelled block lets a successful photo load skip the purpose fallback through break
        // setIcon; both paths then continue to the position code.
        setIcon: {
            // Repeats the sender test used for the displayed text, so the photo is searched for in
            // the same text that was shown.
            if (iconSenderId != null && iconSenderId == this.userId) {
                String debitText = this.transaction.getDebit_text();
                Objects.requireNonNull(debitText);
                // extractPhoto runs twice on the same text, once to test for a photo and once to
                // get Glide's load argument.
                if (AndroidVersionUtils.extractPhoto(debitText) != null) {
                    iconView = itemBinding.icon;
                    RequestManager requestManager = Glide.with(iconView);
                    String imageText = this.transaction.getDebit_text();
                    Objects.requireNonNull(imageText);
                    requestManager.load(AndroidVersionUtils.extractPhoto(imageText)).into(iconView);
                    break setIcon;
                }
            } else {
                String creditText = this.transaction.getCredit_text();
                Objects.requireNonNull(creditText);
                if (AndroidVersionUtils.extractPhoto(creditText) != null) {
                    iconView = itemBinding.icon;
                    RequestManager requestManager = Glide.with(iconView);
                    String imageText = this.transaction.getCredit_text();
                    Objects.requireNonNull(imageText);
                    requestManager.load(AndroidVersionUtils.extractPhoto(imageText)).into(iconView);
                    break setIcon;
                }
            }

            // No image in the text: pick the icon by the transaction purpose
            ImageView purposeIcon = itemBinding.icon;
            // Reached only when the chosen text yields no photo.
            String purpose = this.transaction.getPurpose();
            // ic_reward stays as the result for the three purposes whose case only breaks: Premium
            // Gift Received, Tag and Trail and Registration Reward.
            int iconResId = R.drawable.ic_reward;
            if (purpose != null) {
                // The string switch matches exact, case-sensitive text, so for example "dice
                // winner!" falls through to default.
                switch (purpose) {
                    case "LowCard winner!":
                        iconResId = R.drawable.ic_lowcard;
                        break;
                    case "Credit Transfer By Admin":
                        iconResId = R.drawable.ic_recent_activity_sendingcoin;
                        break;
                    case "TagTrail":
                        iconResId = R.drawable.ic_millionaire;
                        break;
                    case "Wheel winner!":
                        iconResId = R.drawable.wheel;
                        break;
                    case "Dice bot refund!":
                        iconResId = R.drawable.ic_dice;
                        break;
                    case "Cricket bot refund!":
                        iconResId = R.drawable.ic_cricket;
                        break;
                    case "LowCard bot refund!":
                        iconResId = R.drawable.ic_lowcard;
                        break;
                    case "Wheel bid amount":
                        iconResId = R.drawable.wheel;
                        break;
                    case "LowCard joining amount":
                        iconResId = R.drawable.ic_lowcard;
                        break;
                    case "Premium Gift Received":
                        break;
                    case "Purchase Ticket":
                        iconResId = R.drawable.ic_ticket;
                        break;
                    case "Dice joining amount":
                        iconResId = R.drawable.ic_dice;
                        break;
                    case "Cricket winner!":
                        iconResId = R.drawable.ic_cricket;
                        break;
                    case "Millionaire winner!":
                        iconResId = R.drawable.ic_millionaire;
                        break;
                    case "Tag transfer":
                        iconResId = R.drawable.ic_recent_activity_sendingcoin;
                        break;
                    case "Cricket joining amount":
                        iconResId = R.drawable.ic_cricket;
                        break;
                    case "Millionaire bid amount":
                        iconResId = R.drawable.ic_millionaire;
                        break;
                    case "Credit voucher":
                        iconResId = R.drawable.ic_voucher;
                        break;
                    case "Tag and Trail":
                        break;
                    case "Millionaire bot refund!":
                        iconResId = R.drawable.ic_millionaire;
                        break;
                    case "Dice winner!":
                        iconResId = R.drawable.ic_dice;
                        break;
                    case "Registration Reward":
                        break;
                    case "Gift Exchange":
                        iconResId = R.drawable.ic_transfer_credit;
                        break;
                    case "Wheel bot refund!":
                        iconResId = R.drawable.wheel;
                        break;
                    case "Wheel joining amount":
                        iconResId = R.drawable.wheel;
                        break;
                    case "Transfer":
                        iconResId = R.drawable.ic_recent_activity_sendingcoin;
                        break;
                    case "Kick Deduct":
                        iconResId = R.drawable.ic_recent_activity_sendingcoin;
                        break;
                    case "Legend Reward":
                        iconResId = R.drawable.ic_legend;
                        break;
                    default:
                        // Unlisted purposes get the same notification icon as a null purpose.
                        iconResId = R.drawable.ic_notification_colored;
                        break;
                }
            } else {
                iconResId = R.drawable.ic_notification_colored;
            }

            purposeIcon.setImageResource(iconResId);
        }

        ViewRequestHolder holder = this.parentAdapter;
        int position;
        if (holder != null) {
            // getPosition gives the item's position in the whole FastAdapter, and getRelativeInfo
            // turns it into the position inside the adapter that holds the item.
            int adapterPosition = ((FastAdapter) holder.primary).getPosition(this);
            position = ((FastAdapter) holder.primary).getRelativeInfo(adapterPosition).getPosition();
        } else {
            position = 0;
        }

        // Row parity; currently not used for styling
        int parity = position % 2;
    }

    @Override
    public final TransactionItemBinding createBinding(LayoutInflater inflater, android.view.ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View rootView = inflater.inflate(R.layout.layout_transaction_item, parent, false);
        // missingId always names the view being checked, so the exception below reports the first
        // one whose lookup failed.
        int missingId = R.id.account_statement_item;
        // account_statement_item must exist but is not passed to the binding; the root itself is
        // cast to LinearLayout instead.
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.account_statement_item) != null) {
            missingId = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
            if (date != null) {
                missingId = R.id.details;
                TextView details = (TextView) ViewBindings.findChildViewById(rootView, R.id.details);
                if (details != null) {
                    missingId = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                    if (icon != null) {
                        LinearLayout layout = (LinearLayout) rootView;
                        missingId = R.id.txn;
                        TextView txn = (TextView) ViewBindings.findChildViewById(rootView, R.id.txn);
                        if (txn != null) {
                            return new TransactionItemBinding(layout, date, details, icon, txn);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getType() {
        // Every transaction row returns this id as its view type, so all of them share one type.
        return R.id.adapter_transaction_item_id;
    }

    @Override
    public final void setIdentifier(long itemId) {
        // Replaces the hash-based value that the constructor assigned.
        this.itemId = itemId;
    }

    @Override
    public final void unbindView(TransactionItemBinding binding) {
        // Nothing to release for this row
    }

    public TransactionItem(Transaction input, int userId) {
        super(input);
        // transaction must be assigned before hashCode() runs below, because hashCode reads it.
        this.transaction = input;
        this.userId = userId;
        this.parentAdapter = null;
        this.imagePattern = new Regex("<img([\\w\\W]+?)/>");
        // Example: two items built on transactions with equal hashes start with the same
        // identifier.
        this.itemId = hashCode();
    }

    @Override
    public final long getIdentifier() {
        return this.itemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && TransactionItem.class == other.getClass()) {
            // Only transaction ids are compared, and Intrinsics.areEqual treats two null ids as
            // equal; the exact class check rejects other item types.
            return Intrinsics.areEqual(this.transaction.getId(), ((TransactionItem)other).transaction.getId());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Delegates to Transaction.hashCode, which also seeds itemId in the constructor.
        return this.transaction.hashCode();
    }
}
