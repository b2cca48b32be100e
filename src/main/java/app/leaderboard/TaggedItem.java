/*
 * Binds one expiring tag to a merchant-list row, showing the tagged user's avatar, a shortened
 * name in the member colour, a gender, level and country line, and the expiry date. The expiry is
 * read as yyyy-MM-dd in UTC and shown in the device locale's medium date style, and the row's
 * badge is hidden. With no tagged user, the row gets a placeholder name and N/A details. In that
 * case the avatar, date, badge and name colour are left as they were.
 */
package app.leaderboard;

import app.text.TextBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.files.StringUtils;
import app.image.ImageLoader;
import app.model3.ExpiringTagInfo;
import androidx.core.content.ContextCompat;
import app.ui.binding.MerchantListBinding;

public final class TaggedItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<ExpiringTagInfo, MerchantListBinding> {

    public final ExpiringTagInfo tagged;
    public final SimpleDateFormat dateFormat;

    public TaggedItem(ExpiringTagInfo item) {
        super(item);
        this.tagged = item;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public void bindView(MerchantListBinding binding, List list) {
        MerchantListBinding b = (MerchantListBinding) binding;
        String date = "N/A";

        if (tagged.getTagged() != null) {
            // A tagged user without a profile passes a null URL to the loader.
            ImageLoader.load(b.avatar, tagged.getTagged().getProfile() != null ?
                    tagged.getTagged().getProfile().getUrl() : null);

            b.username.setTextColor(ContextCompat.getColor(b.getRoot().getContext(), R.color.member));
            b.username.setText(StringUtils.ellipsize(tagged.getTagged().getUsername()));
            b.details.setText(TextBuilder.create("").append(tagged.getTagged().getGender())
                    .append(", Level: ").append(tagged.getTagged().getLevel())
                    .append(", ").append(tagged.getTagged().getCountry()).toString());

            String dt = tagged.getExpire();

            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dt2 = null;
            try {
                // Text after the yyyy-MM-dd part is ignored, so a full timestamp parses as
                // midnight UTC of its day.
                dt2 = dateFormat.parse(dt);
                DateFormat outputFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
                date = outputFormat.format(dt2);
            } catch (ParseException e) {
                // An expiry string that does not match makes bindView throw the ParseException
                // itself, unwrapped.
                throw rethrow(e);
            }

            b.date.setText(date);
            // GONE also frees the badge's layout space rather than only hiding it.
            b.badge.setVisibility(View.GONE);

        } else {
            b.username.setText("Zento User");
            b.details.setText(date);
        }
    }

    @Override
    public int getType() {
        // Shared with MerchantItem, which uses the same binding, so holders of either kind can
        // serve the other.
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
        return tagged.equals(other);
    }

    @Override
    public int hashCode() {
        return tagged.hashCode();
    }

    // passes a checked exception on unchanged through a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the given exception object itself is thrown
        // without being wrapped.
        throw (T) thrown;
    }
}
