/*
 * Builds and fills one people-list row for a User2 in a FastAdapter list, with peopleType naming
 * the list the row is shown in. createBinding inflates the row layout and collects its views into
 * a PeopleItemBinding. bindView then loads the photo, writes a one-line summary of gender, level
 * and country, and sets the username. How the username looks depends on peopleType: legend_shield
 * users in the legend list get a gradient, and otherwise a colour is picked per list type.
 */
package app.people;

import app.text.TextBuilder;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.GradientSpan;
import app.image.ImageLoader;
import app.model3.Photo;
import app.model3.User2;
import androidx.core.content.ContextCompat;
import app.ui.binding.PeopleItemBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.image3.w_2;

public final class PeopleItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem<User2, PeopleItemBinding> {

    public final User2 item;

    /**
     * bindView compares this against fixed strings. "legend" gates the gradient, and eight values
     * each choose a username colour. Null or any other value leaves the colour as the view has it.
     */
    public final String peopleType;

    public PeopleItem(User2 item, String peopleType) {
        super(item);
        this.item = item;
        this.peopleType = peopleType;
    }

    @Override
    public boolean equals(Object other) {
        return item.equals(other);
    }

    /**
     * Resource id the adapter uses as this row's view type.
     */
    @Override
    public int getType() {
        return R.id.adapter_people_item_id;
    }

    @Override
    public int hashCode() {
        return item.hashCode();
    }

    @Override
    public PeopleItemBinding createBinding(LayoutInflater layoutInflater, android.view.ViewGroup viewGroup) {
        View viewInflated = layoutInflater.inflate(R.layout.layout_people_list, viewGroup, false);

        // i tracks the id being looked up, so the exception names the first view that is missing.
        // The root must be a ConstraintLayout, and it is passed twice to the binding.
        int i = R.id.details;
        TextView details = (TextView) w_2.o(viewInflated, R.id.details);
        if (details != null) {
            ConstraintLayout layout = (ConstraintLayout) viewInflated;
            i = R.id.profilePhoto;
            SimpleDraweeView profilePhoto = (SimpleDraweeView) w_2.o(viewInflated, R.id.profilePhoto);
            if (profilePhoto != null) {
                i = R.id.username;
                TextView username = (TextView) w_2.o(viewInflated, R.id.username);
                if (username != null) {
                    return new PeopleItemBinding(layout, details, layout, profilePhoto, username);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(i)));
    }

    @Override
    public void bindView(PeopleItemBinding binding, List payloads) {

        Photo profile = this.item.getProfile();
        ImageLoader.load(binding.profilePhoto, profile != null ? profile.getUrl() : null);
        // With gender "female", level 12 and country "NG", the details line reads "female, Level:
        // 12, NG".
        binding.details.setText(TextBuilder.of("").append(this.item.getGender()).append(", Level: ").append(this.item.getLevel()).append(", ").append(this.item.getCountry()).toString());
        // Both checks are null-safe through Intrinsics.areEqual. The gradient applies only when
        // the role is legend_shield and the list is legend. A legend_shield user in any other list
        // goes through the colour branch instead.
        if(Intrinsics.areEqual(this.item.getRole(), "legend_shield") && Intrinsics.areEqual(this.peopleType,"legend")){
            // A null username gives length 0 and an empty SpannableString, so the span covers
            // nothing instead of throwing.
            int length = this.item.getUsername() != null ? this.item.getUsername().length() : 0;
            String name = this.item.getUsername();
            SpannableString spannableString = new SpannableString(name != null ? name : "");
            // The span runs from 0 to the end of the name, and GradientSpan also receives that
            // length. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new GradientSpan(0 + length), 0, length, 17);
            binding.username.setText(spannableString);
        } else {
            binding.username.setText( this.item.getUsername());
            // Each recognised list type maps to its own colour resource, resolved from the row's
            // context. Checks run in order and the first match wins.
            if (Intrinsics.areEqual(this.peopleType, "admin")) {
                binding.username.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.admin));
            }else if (Intrinsics.areEqual(this.peopleType, "mentor")) {
                binding.username.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.mentor));
            }else if (Intrinsics.areEqual(this.peopleType, "merchant")) {
                binding.username.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.merchant));
            }else if (Intrinsics.areEqual(this.peopleType, "staff")) {
                binding.username.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.staff));
            }else if (Intrinsics.areEqual(this.peopleType, "top_level")) {
                binding.username.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.top_level));
            }else if (Intrinsics.areEqual(this.peopleType, "shield")) {
                binding.username.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.shield));
            } else if (Intrinsics.areEqual(this.peopleType, "legend")) {
                binding.username.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.legend_profile));
            } else if (Intrinsics.areEqual(this.peopleType, "executive")) {
                binding.username.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.executive));
            }
        }

    }

    /**
     * Left empty; nothing bound in bindView is released here.
     */
    @Override
    public void unbindView(PeopleItemBinding holder) {

    }
}
