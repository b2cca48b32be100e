/*
 * Holds the own-user card's views so the Home list can fill them on bind. The constructor only
 * stores them, and getRoot returns the card as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds layout_home_user_info_item, the own-user card at the top of Home. The item looks the views
 * up itself and hands them over in this order.
 */
public final class UserInfoBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final AppCompatImageView appearanceView;
    public final AppCompatImageView botView;
    public final ImageButton editButton;
    public final SimpleDraweeView iconView;
    public final RelativeLayout appearanceLayout;
    /**
     * A ProgressBar, so the level is shown as a bar rather than as text.
     */
    public final ProgressBar levelView;
    public final AppCompatImageView rankView;
    /**
     * An editable AppCompatEditText, so the status line can be typed into directly on the card.
     */
    public final AppCompatEditText statusView;
    public final LinearLayoutCompat userLevelLayout;
    public final MaterialTextView usernameView;

    /**
     * Takes eleven views, three of them AppCompatImageView (appearance, bot, rank). Mixing up the
     * hand-off order compiles but shows the wrong icons.
     */
    public UserInfoBinding(MaterialCardView rootView, AppCompatImageView appearanceView, AppCompatImageView botView, ImageButton editButton, SimpleDraweeView iconView, RelativeLayout appearanceLayout, ProgressBar levelView, AppCompatImageView rankView, AppCompatEditText statusView, LinearLayoutCompat userLevelLayout, MaterialTextView usernameView) {
        this.rootView = rootView;
        this.appearanceView = appearanceView;
        this.botView = botView;
        this.editButton = editButton;
        this.iconView = iconView;
        this.appearanceLayout = appearanceLayout;
        this.levelView = levelView;
        this.rankView = rankView;
        this.statusView = statusView;
        this.userLevelLayout = userLevelLayout;
        this.usernameView = usernameView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
