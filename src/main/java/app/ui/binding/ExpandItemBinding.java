/*
 * Binds one row of the home expand list: an icon, an arrow icon and a title inside a
 * LinearLayoutCompat root. inflate creates the row for a RecyclerView and returns a binding only
 * when all three child IDs resolve. Otherwise it throws NullPointerException carrying the missing
 * ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

public final class ExpandItemBinding implements ViewBinding {
    public final AppCompatImageView iconArrowView;
    public final AppCompatImageView iconView;
    public final LinearLayoutCompat rootLayout;
    public final MaterialTextView titleView;

    public ExpandItemBinding(LinearLayoutCompat rootLayout, AppCompatImageView iconView, AppCompatImageView iconArrowView, MaterialTextView titleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.iconArrowView = iconArrowView;
        this.titleView = titleView;
    }

    public static ExpandItemBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // The RecyclerView is passed as parent only for layout parameters, with attach false,
        // since RecyclerView adds item views itself.
        View inflate = layoutInflater.inflate(R.layout.layout_home_expand_item, recyclerView, false);
        int missingId = R.id.icon;
        AppCompatImageView icon = (AppCompatImageView) z5.w_2.o(inflate, R.id.icon);
        if (icon != null) {
            missingId = R.id.icon_arrow;
            AppCompatImageView iconArrow = (AppCompatImageView) z5.w_2.o(inflate, R.id.icon_arrow);
            if (iconArrow != null) {
                // The root cast happens only after icon and icon_arrow pass, so a root of another
                // type fails with ClassCastException before title is checked.
                LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                missingId = R.id.title;
                MaterialTextView title = (MaterialTextView) z5.w_2.o(inflate, R.id.title);
                if (title != null) {
                    return new ExpandItemBinding(root, icon, iconArrow, title);
                }
            }
        }
        // missingId holds the last ID set before the failing check, for example R.id.icon_arrow
        // when the arrow result is null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
