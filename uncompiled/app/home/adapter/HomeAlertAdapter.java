package app.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageLoader;
import app.ext.ViewExtensions;
import app.ui.binding.ImageRowBinding;

import com.torbenex.live.R;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;

import java.util.List;

import app.image3.w_2;

/**
 * Home list row with a count badge. The badge appears only while count is positive.
 */
public final class HomeAlertAdapter extends xi.a_2 {
    public ImageRowBinding bind;
    public int count = 0;

    public HomeAlertAdapter(int initialCount) {}

    public HomeAlertAdapter() {
        this(0);
    }

    @Override
    public final View r(Context context, RecyclerView parent) {
        // The binding is stored in bind, and s wraps whatever bind holds, so each s call must
        // follow its own r call.
        View root = ViewExtensions.getInflater(context).inflate(R.layout.layout_home_alert_item, parent, false);
        MaterialBadgeTextView countView = (MaterialBadgeTextView) w_2.o(root, R.id.count);
        // Fails during inflation with the missing ID's resource name, rather than with a later
        // null dereference.
        if (countView == null) {
            String resourceName = root.getResources().getResourceName(R.id.count);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) root;
        this.bind = new ImageRowBinding(linearLayoutCompat, countView, 0);
        return linearLayoutCompat;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageRowBinding binding;

        public ViewHolder(ImageRowBinding binding) {
            super((LinearLayoutCompat) binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder s(View view) {
        return new ViewHolder(this.bind);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && HomeAlertAdapter.class == other.getClass()) {
            // Only instances of exactly this class can be equal, and then only by field a.
            // hashCode derives from the same field, which keeps the two consistent.
            zi.a_2 item = (HomeAlertAdapter) other;
            return ImageLoader.areEqual(a, item.a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (int) a;
    }

    @Override
    public final int f() {
        return R.id.adapter_home_alert_item_id;
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder) {
        // Nothing to release.
    }

    @Override
    public final void m(RecyclerView.ViewHolder holder, List list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.m(viewHolder, list);
        // A count of zero or below hides the badge with GONE (8) so it takes no space. A positive
        // count shows it as VISIBLE (0).
        if (this.count > 0) {
            ((MaterialBadgeTextView) viewHolder.binding.count).setText(String.valueOf(this.count));
            viewHolder.binding.count.setVisibility(0);
            return;
        }
        viewHolder.binding.count.setVisibility(8);
    }
}
