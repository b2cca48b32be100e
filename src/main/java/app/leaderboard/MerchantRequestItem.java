/*
 * Shows one payment as a list row with a username, an info line and a profile photo, inflating the
 * row layout and binding it for FastAdapter. The requestType given at construction decides whose
 * details fill the row: the payment's user for "merchant_request", and its merchant for any other
 * value.
 */
package app.leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import java.util.List;

import app.model3.Payment;
import app.model3.Photo;

import app.ui.binding.BecomeMerchantItemBinding;

import hl.i_2;

import app.image3.w_2;

public final class MerchantRequestItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<Payment, BecomeMerchantItemBinding> {
    public final Payment item;
    public final String requestType;

    public MerchantRequestItem(Payment payment, String str) {
        super(payment);
        i_2.f(payment, "item");
        i_2.f(str, "requestType");
        this.item = payment;
        this.requestType = str;
    }

    @Override
    public final int getType() {
        // FastAdapter keys view-holder reuse on this type, so any item returning the same id would
        // receive holders built by createBinding.
        return R.id.adapter_block_user_item_id;
    }

    @Override
    public final BecomeMerchantItemBinding createBinding(LayoutInflater layoutInflater, android.view.ViewGroup recyclerView) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = layoutInflater.inflate(R.layout.layout_become_merchant_item, recyclerView, false);
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // names that first missing view; info, profilePhoto and username are checked in that
        // order.
        int i = R.id.info;
        TextView textView = (TextView) w_2.o(inflate, i);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.profilePhoto;
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) w_2.o(inflate, i);
            if (simpleDraweeView != null) {
                i = R.id.username;
                TextView textView2 = (TextView) w_2.o(inflate, i);
                if (textView2 != null) {
                    // The root ConstraintLayout is passed both as the binding root and as its
                    // container view.
                    return new BecomeMerchantItemBinding(constraintLayout, textView, constraintLayout, simpleDraweeView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void unbindView(BecomeMerchantItemBinding binding) {
        // Nothing is released on unbind; bindView overwrites every view on the next bind.
        i_2.f((BecomeMerchantItemBinding) binding, "binding");
    }

    @Override
    public final boolean equals(Object obj) {
        return this.item.equals(obj);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the wrapped payment alone.
        return this.item.hashCode();
    }

    @Override
    public final void bindView(BecomeMerchantItemBinding binding, List list) {
        BecomeMerchantItemBinding becomeMerchantItemBinding2 = (BecomeMerchantItemBinding) binding;
        i_2.f(becomeMerchantItemBinding2, "bind");
        i_2.f(list, "payloads");
        // Payloads are ignored, so every bind redraws the whole row.
        if (i_2.a(this.requestType, "merchant_request")) {
            becomeMerchantItemBinding2.username.setText(this.item.getUser().getUsername());
            TextView textView = becomeMerchantItemBinding2.info;
            // The info line joins the fields with fixed text: gender "Female", level 12 and
            // country "Kenya" read "Female, Level: 12, Kenya".
            textView.setText(this.item.getUser().getGender() + ", Level: " + this.item.getUser().getLevel() + ", " + this.item.getUser().getCountry());
            SimpleDraweeView simpleDraweeView = becomeMerchantItemBinding2.profilePhoto;
            Photo profile = this.item.getUser().getProfile();
            // A user with no profile photo passes a null URI.
            simpleDraweeView.setImageURI(profile != null ? profile.getUrl() : null);
            return;
        }
        becomeMerchantItemBinding2.username.setText(this.item.getMerchant().getUsername());
        TextView textView2 = becomeMerchantItemBinding2.info;
        textView2.setText(this.item.getMerchant().getGender() + ", Level: " + this.item.getMerchant().getLevel() + ", " + this.item.getMerchant().getCountry());
        SimpleDraweeView simpleDraweeView2 = becomeMerchantItemBinding2.profilePhoto;
        Photo profile2 = this.item.getMerchant().getProfile();
        simpleDraweeView2.setImageURI(profile2 != null ? profile2.getUrl() : null);
    }
}
