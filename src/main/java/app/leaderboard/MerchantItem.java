/*
 * Binds one merchant link to a merchant-list row, showing the avatar, a shortened username, a
 * gender, level and country line, and the link's end date. The end date is read as yyyy-MM-dd in
 * UTC and shown in the device locale's medium date style. When the link has no merchant, the row
 * gets a placeholder name and N/A details. In that case the avatar and date views keep whatever
 * they showed before.
 */
package app.leaderboard;

import app.text.TextBuilder;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.files.StringUtils;
import app.image.ImageLoader;
import app.model3.MerchantLink;
import app.ui.binding.MerchantListBinding;

public final class MerchantItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<MerchantLink, MerchantListBinding> {

    public final MerchantLink merchant;
    /**
     * Kept per item because SimpleDateFormat is mutable; bindView sets its time zone before each
     * parse.
     */
    public final SimpleDateFormat dateFormat;

    public MerchantItem(MerchantLink item) {
        super(item);
        this.merchant = item;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public void bindView(MerchantListBinding binding, List list) {
        MerchantListBinding b = (MerchantListBinding) binding;
        String date = "N/A";
        String dt;

        if (merchant.getMerchant() != null) {
            SimpleDraweeView draweeView = b.avatar;
            // A merchant without a profile passes a null URL to the loader.
            ImageLoader.load(draweeView, merchant.getMerchant().getProfile() != null ?
                    merchant.getMerchant().getProfile().getUrl() : null);

            b.username.setText(StringUtils.ellipsize(merchant.getMerchant().getUsername()));
            b.details.setText(TextBuilder.create("").append(merchant.getMerchant().getGender())
                    .append(", Level: ").append(merchant.getMerchant().getLevel())
                    .append(", ").append(merchant.getMerchant().getCountry()).toString());

            dt = merchant.getEnd_date();

            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dt2 = null;
            try {
                // parse reads only the leading yyyy-MM-dd part, so a longer timestamp string still
                // parses, as midnight UTC of that day.
                dt2 = dateFormat.parse(dt);
                DateFormat outputFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
                date = outputFormat.format(dt2);
            } catch (ParseException e) {
                // An end date that does not match makes bindView throw the ParseException itself,
                // unwrapped.
                throw rethrow(e);
            }
            b.date.setText(date);

        } else {
            b.username.setText("Zento User");
            b.details.setText(date);
        }
    }

    @Override
    public int getType() {
        // This is the same type id as TaggedItem, which inflates the same binding, so their
        // holders can be reused for each other.
        return R.id.adapter_leader_board_item_id;
    }

    @Override
    public void unbindView(MerchantListBinding binding) {
        // nothing to release
    }

    @Override
    public MerchantListBinding createBinding(LayoutInflater inflater, android.view.ViewGroup recyclerView) {
        return MerchantListBinding.inflate(inflater, (RecyclerView) recyclerView);
    }

    @Override
    public boolean equals(Object other) {
        return merchant.equals(other);
    }

    @Override
    public int hashCode() {
        return merchant.hashCode();
    }

    // passes a checked exception on unchanged through a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown. The
        // RuntimeException return type lets callers write throw rethrow(e) to end the branch.
        throw (T) thrown;
    }
}
