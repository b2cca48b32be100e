/*
 * Shows one Prize as a cell of the gift grid. createBinding inflates the cell layout and looks up
 * its three child views; bindView fills in the name and the credit amount, and Glide loads the
 * icon from the prize image URL. A circular spinner stands in for the icon until Glide delivers
 * the image. Hash code and equality are delegated to the wrapped prize. GridListPage feeds these
 * items to its adapter, and GridClickAdapter hands them to the click callback.
 */
package app.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import java.util.List;

import app.model3.Photo;
import app.model3.Prize;
import app.ui.binding.GiftItemBinding;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class GiftStoreItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<Prize, GiftItemBinding> {
    public final Prize item;

    public GiftStoreItem(Prize item) {
        super(item);
        this.item = item;
    }

    @Override
    public final int getType() {
        return R.id.adapter_gift_store_item_id;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return this.item.equals(other);
    }

    @Override
    public final void bindView(GiftItemBinding binding, List payloads) {
        GiftItemBinding bind = (GiftItemBinding) binding;
        bind.giftItemActivityTextView.setText(this.item.getName());
        // Credit is shown as its plain decimal string; for example, 250 becomes "250".
        bind.giftItemCreditTextView.setText((CharSequence) String.valueOf(this.item.getCredit()));
        SimpleDraweeView v = bind.giftItemIconImageView;
        Context context = bind.getRoot().getContext();
        // Spinner shown while the image loads.
        CircularProgressDrawable progress = new CircularProgressDrawable(context);
        // A new spinner is built on every bind, so each rebound cell gets its own running
        // animation. Stroke width and center radius are set in pixels, and invalidateSelf after
        // each setter redraws the drawable at the new size.
        progress.setStrokeWidth((float)5);
        progress.invalidateSelf();
        progress.setCenterRadius((float)30);
        progress.invalidateSelf();
        progress.start();
        // Glide.with(view) ties the request to the lifecycle of the screen holding the view.
        // into() replaces any earlier request on the same view, so a recycled cell does not keep
        // loading the previous prize's icon.
        RequestManager requestManager = Glide.with(v);
        Photo photo = this.item.getImage();
        // A prize without an image yields a null URL, which is still handed to Glide.
        String url = photo != null ? photo.getUrl() : null;

        ((RequestBuilder) requestManager.load(url).placeholder(progress)).into(v);
    }

    @Override
    public final void unbindView(GiftItemBinding binding) {
        // Nothing to release.
    }

    @Override
    public final GiftItemBinding createBinding(LayoutInflater inflater, android.view.ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.layout_gift_store_item, parent, false);
        // missingId always holds the id of the view about to be looked up. If a lookup returns
        // null, the exception below therefore names the first absent view, in the order text,
        // credit, icon.
        int missingId = R.id.giftItemActivityTextView;
        TextView activityText = (TextView)z5.w_2.o(itemView, R.id.giftItemActivityTextView);

        if (activityText != null) {
            missingId = R.id.giftItemCreditTextView;
            TextView creditText = (TextView)z5.w_2.o(itemView, R.id.giftItemCreditTextView);
            if (creditText != null) {
                missingId = R.id.giftItemIconImageView;
                SimpleDraweeView iconView = (SimpleDraweeView)z5.w_2.o(itemView, R.id.giftItemIconImageView);
                if (iconView != null) {
                    return new GiftItemBinding((LinearLayout)itemView, activityText, creditText, iconView);
                }
            }
        }

        // Reached only when one of the three lookups returned null. For a layout lacking only the
        // icon, the message names giftItemIconImageView.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
