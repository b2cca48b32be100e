/*
 * Holds the views of one recent-conversation row so callers reach them through fields instead of
 * repeated lookups. The constructor only stores what it is given, matched by position, and getRoot
 * hands back the card for the list to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.matrixxun.starry.badgetextview.MaterialBadgeTextView;
import com.torbenex.live.features.custom.ImageSpannedTextView;

/**
 * Binds layout_home_recent_message_item, one recent conversation on Home. The root card is kept
 * twice, as root and card.
 */
public final class RecentMessageBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialBadgeTextView count;
    public final MaterialTextView date;
    public final SimpleDraweeView icon;
    public final ImageSpannedTextView info;
    public final MaterialCardView card;
    public final MaterialTextView name;
    public final AppCompatImageView seenStatus;

    /**
     * Parameters are matched only by position, so swapping two views of the same type, such as
     * root and card or date and name, still compiles but fills the wrong fields.
     */
    public RecentMessageBinding(MaterialCardView root, MaterialBadgeTextView count, MaterialTextView date, SimpleDraweeView icon, ImageSpannedTextView info, MaterialCardView card, MaterialTextView name, AppCompatImageView seenStatus) {
        this.root = root;
        this.count = count;
        this.date = date;
        this.icon = icon;
        this.info = info;
        this.card = card;
        this.name = name;
        this.seenStatus = seenStatus;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
