/*
 * Shows one user in a kick list as a FastAdapter binding item: a single username text colored by
 * role. The wrapped model carries a nested user, from which role and name are read, and a room
 * role, which only matters for plain members. createBinding requires the usernameTextView child
 * and throws an exception naming it when it is absent.
 */
package participant;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

import java.util.List;

import app.ui.binding.LinearLayoutCompatTextBinding;

import app.model3.Rules;
import app.model3.User2;

import kotlin.collections.CollectionsKt;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import app.extensions.BindingUtils;
import app.image3.ViewFinder;
import hl.Intrinsics;

public final class KickUserItem extends ModelAbstractBindingItem<User2, LinearLayoutCompatTextBinding> {
    public final User2 user;

    public KickUserItem(User2 user) {
        super(user);
        Intrinsics.f(user, "item");
        this.user = user;
    }

    @Override
    public final LinearLayoutCompatTextBinding createBinding(LayoutInflater layoutInflater, android.view.ViewGroup parent) {
        View inflate = layoutInflater.inflate(R.layout.layout_kick_user_item, parent, false);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
        // Kept so the exception below can name the view that was not found.
        int missingId = R.id.usernameTextView;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.usernameTextView);
        if (textView != null) {
            return new LinearLayoutCompatTextBinding(linearLayoutCompat, textView);
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getType() {
        // Constant view type that keeps these rows apart from other item kinds in the same
        // adapter.
        return R.id.adapter_kick_user_item_id;
    }

    @Override
    public final void bindView(LinearLayoutCompatTextBinding binding, List list) {
        LinearLayoutCompatTextBinding linearLayoutCompatTextBinding2 = (LinearLayoutCompatTextBinding) binding;
        Intrinsics.f(linearLayoutCompatTextBinding2, "binding");
        Intrinsics.f(list, "payloads");
        // Only the first of the nested user's roles counts; with no nested user, no or an empty
        // role list, or a null role name, the row is treated as a member.
        User2 user = this.user.getUser();
        List<Rules> roles = user != null ? user.getRoles() : null;
        Rules firstOrNull = roles != null ? CollectionsKt.firstOrNull(roles) : null;
        String role = firstOrNull != null ? firstOrNull.getRole() : null;
        if (role == null) {
            role = "member";
        }
        // -1: role without its own color, the text color is left unchanged
        int colorRes = (role.equals("admin") || role.equals("super_admin")) ? R.color.admin : role.equals("mentor") ? R.color.mentor : role.equals("merchant") ? R.color.merchant : role.equals("staff") ? R.color.staff : role.equals("member") ? ((Intrinsics.areEqual(this.user.getRoom_role(), "super_moderator") || Intrinsics.areEqual(this.user.getRoom_role(), "moderator") || Intrinsics.areEqual(this.user.getRoom_role(), "admin")) ? R.color.moderator : R.color.member) : role.equals("top_level") ? R.color.top_level : role.equals("shield") ? R.color.shield : role.equals("legend") ? R.color.legend_profile : role.equals("executive") ? R.color.executive : -1;
        // Example: role member with room role moderator picks R.color.moderator; role executive
        // picks R.color.executive whatever the room role; admin and super_admin share
        // R.color.admin.
        TextView textView = linearLayoutCompatTextBinding2.usernameTextView;
        if (colorRes != -1) {
            textView.setTextColor(BindingUtils.getColor(linearLayoutCompatTextBinding2, colorRes));
        }
        User2 user2 = this.user.getUser();
        // With no nested user the username is null, which leaves the text view showing nothing.
        textView.setText(user2 != null ? user2.getUsername() : null);
    }

    @Override
    public final void unbindView(LinearLayoutCompatTextBinding binding) {
        Intrinsics.f((LinearLayoutCompatTextBinding) binding, "binding");
    }
}
