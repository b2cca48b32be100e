/*
 * Represents one profile-view record as a list row. createBinding inflates the row layout and
 * checks that each child view exists. bindView then fills in the name, summary line, photo and
 * relative time from the wrapped ProfileView. The timestamp is parsed with a formatter owned by
 * the item, and a record with no viewer gets placeholder text and a default image.
 */
package footprint;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import hl.i_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.ui.binding.FootPrintListItemBinding;

import app.model3.Photo;
import app.model3.ProfileView;

import app.image3.w_2;

public final class FootPrintItem extends ModelAbstractBindingItem<ProfileView, FootPrintListItemBinding> {
    public final ProfileView profileView;
    /**
     * The pattern treats the trailing Z as literal text, not as a zone, so bindView sets UTC on
     * the formatter before parsing.
     */
    public SimpleDateFormat dateFormat;

    public FootPrintItem(ProfileView item) {
        super(item);
        i_2.f(item, "item");
        this.profileView = item;
        this.dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        );
    }

    @Override
    public final int getType() {
        // A layout resource id is used as the view type, so every FootPrintItem shares one type.
        return R.id.adapter_foot_print_item_id;
    }

    @Override
    public final FootPrintListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.layout_foot_print_list_item, parent, false);

        // i always holds the id of the view being looked up, so a failed lookup reports that
        // view's resource name in the exception.
        int i = R.id.footPrintAddressTextView;
        TextView addressTextView = (TextView) w_2.o(rootView, R.id.footPrintAddressTextView);
        if (addressTextView != null) {
            i = R.id.footPrintNameTextView;
            TextView nameTextView = (TextView) w_2.o(rootView, R.id.footPrintNameTextView);
            if (nameTextView != null) {
                i = R.id.footPrintTimeTextView;
                TextView timeTextView = (TextView) w_2.o(rootView, R.id.footPrintTimeTextView);
                if (timeTextView != null) {
                    // The root is cast to ConstraintLayout and becomes the binding root; the
                    // nested checks stop at the first missing child.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    i = R.id.profilePhoto;
                    SimpleDraweeView profilePhoto = (SimpleDraweeView) w_2.o(rootView, R.id.profilePhoto);
                    if (profilePhoto != null) {
                        return new FootPrintListItemBinding(layout, addressTextView, nameTextView, timeTextView, profilePhoto);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void bindView(FootPrintListItemBinding binding, List<?> payloads) {
        try {
            i_2.f(binding, "bind");
            i_2.f(payloads, "payloads");

            FootPrintListItemBinding footPrintListItemBinding = (FootPrintListItemBinding) binding;
            // Parsing comes before any view is touched, so a malformed timestamp throws with the
            // row unchanged, and the checked ParseException escapes unchecked through sneakyThrow.
            this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsedDate = this.dateFormat.parse(this.profileView.getUpdated_at());
            if (null != this.profileView.getViewer()) {
                footPrintListItemBinding.nameTextView.setText(this.profileView.getViewer().getUsername());
                TextView addressTextView = footPrintListItemBinding.addressTextView;
                // The summary is gender, level, then country; for example gender F, level 3 and
                // country X give "F, Level: 3, X".
                StringBuilder addressText = (new StringBuilder()).append(this.profileView.getViewer().getGender()).append(", Level: ").append(this.profileView.getViewer().getLevel()).append(", ");
                addressText.append(this.profileView.getViewer().getCountry());
                addressTextView.setText(
                        addressText
                                .toString()
                );
                SimpleDraweeView profilePhoto = footPrintListItemBinding.profilePhoto;
                i_2.e(profilePhoto, "bind.profilePhoto");
                Photo profile = this.profileView.getViewer().getProfile();
                // A viewer with no profile photo passes null here instead of dereferencing it.
                profilePhoto.setImageURI(profile != null ? profile.getUrl() : null);
            } else {
                // With no viewer, the row shows the anonymous name, an N/A summary in the same
                // format and a bundled default drawable.
                footPrintListItemBinding.nameTextView.setText(footPrintListItemBinding.getRoot().getContext().getString(R.string.anonymous));
                footPrintListItemBinding.addressTextView.setText("N/A, Level: N/A, N/A");
                footPrintListItemBinding.profilePhoto.setActualImageResource(R.drawable.men_demo);
            }

            if (null != parsedDate) {
                long time = parsedDate.getTime();
                // A minimum resolution of 60000 ms is one minute, so the label is in minutes or
                // coarser; for example, a view 90 seconds ago reads as one minute ago.
                footPrintListItemBinding.timeTextView.setText(
                        DateUtils.getRelativeTimeSpanString(time, Calendar.getInstance().getTimeInMillis(), 60000L));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void unbindView(FootPrintListItemBinding binding) {
        // Only checks the argument; nothing is released on unbind.
        i_2.f((FootPrintListItemBinding) binding, "binding");
    }

    @Override
    public final boolean equals(Object other) {
        return this.profileView.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.profileView.hashCode();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so this cast lets any Throwable
        // escape without a throws clause.
        throw (T) thrown;
    }
}
