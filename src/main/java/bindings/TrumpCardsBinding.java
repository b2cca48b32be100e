/*
 * Binds the trump-card layout. inflate builds the view tree from layout_trump_cards and passes it
 * to bind, which finds ten image views by id and returns the binding, or throws when one is
 * missing. The fields come in pairs per trump choice, a card image and its select mark. Since a
 * binding is only made once every view is found, no field of a returned binding is null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torbenex.live.R;

/**
 * Views of layout_trump_cards: one image per trump choice (clubs, diamond, heart, seventh, spread)
 * and the selection mark shown under the chosen one.
 */
public final class TrumpCardsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final ImageView trumpCardClubsImageView;

    public final ImageView trumpCardClubsSelect;

    public final ImageView trumpCardDiamondImageView;

    public final ImageView trumpCardDiamondSelect;

    public final ImageView trumpCardHeartImageView;

    public final ImageView trumpCardHeartSelect;

    public final ImageView trumpCardSeventhImageView;

    public final ImageView trumpCardSeventhSelect;

    public final ImageView trumpCardSpreadImageView;

    public final ImageView trumpCardSpreadSelect;

    /**
     * Ten ImageViews in a row, so only their order keeps them apart: clubs, diamond, heart,
     * seventh, spread, with the image before the select mark. bind passes them in that order.
     */
    public TrumpCardsBinding(LinearLayoutCompat rootView, ImageView trumpCardClubsImageView, ImageView trumpCardClubsSelect, ImageView trumpCardDiamondImageView, ImageView trumpCardDiamondSelect, ImageView trumpCardHeartImageView, ImageView trumpCardHeartSelect, ImageView trumpCardSeventhImageView, ImageView trumpCardSeventhSelect, ImageView trumpCardSpreadImageView, ImageView trumpCardSpreadSelect) {
        this.rootView = rootView;
        this.trumpCardClubsImageView = trumpCardClubsImageView;
        this.trumpCardClubsSelect = trumpCardClubsSelect;
        this.trumpCardDiamondImageView = trumpCardDiamondImageView;
        this.trumpCardDiamondSelect = trumpCardDiamondSelect;
        this.trumpCardHeartImageView = trumpCardHeartImageView;
        this.trumpCardHeartSelect = trumpCardHeartSelect;
        this.trumpCardSeventhImageView = trumpCardSeventhImageView;
        this.trumpCardSeventhSelect = trumpCardSeventhSelect;
        this.trumpCardSpreadImageView = trumpCardSpreadImageView;
        this.trumpCardSpreadSelect = trumpCardSpreadSelect;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attaching; with a null parent, the root's layout_ attributes
     * are not turned into layout params.
     */
    public static TrumpCardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it.
     */
    public static TrumpCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and the
        // attach is done by hand below.
        View root = inflater.inflate(R.layout.layout_trump_cards, parent, false);
        if (attachToParent) {
            // Attaching before bind means the view is in the parent even if bind then throws for a
            // missing child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each of the ten views under rootView by id, in declaration order, and stops at the
     * first one not found.
     */
    public static TrumpCardsBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // Every break missingId jumps past the return to the throw below, with id still naming the
        // view that failed.
        missingId: {
            // Checked in pairs for clubs, diamond, heart, seventh and spread. If clubs and its
            // mark are found but the diamond image is not, id is trump_card_diamond_image_view
            // when the block is left.
            id = R.id.trump_card_clubs_image_view;
            ImageView trumpCardClubsImageView = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardClubsImageView == null) {
                break missingId;
            }
            id = R.id.trump_card_clubs_select;
            ImageView trumpCardClubsSelect = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardClubsSelect == null) {
                break missingId;
            }
            id = R.id.trump_card_diamond_image_view;
            ImageView trumpCardDiamondImageView = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardDiamondImageView == null) {
                break missingId;
            }
            id = R.id.trump_card_diamond_select;
            ImageView trumpCardDiamondSelect = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardDiamondSelect == null) {
                break missingId;
            }
            id = R.id.trump_card_heart_image_view;
            ImageView trumpCardHeartImageView = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardHeartImageView == null) {
                break missingId;
            }
            id = R.id.trump_card_heart_select;
            ImageView trumpCardHeartSelect = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardHeartSelect == null) {
                break missingId;
            }
            id = R.id.trump_card_seventh_image_view;
            ImageView trumpCardSeventhImageView = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardSeventhImageView == null) {
                break missingId;
            }
            id = R.id.trump_card_seventh_select;
            ImageView trumpCardSeventhSelect = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardSeventhSelect == null) {
                break missingId;
            }
            id = R.id.trump_card_spread_image_view;
            ImageView trumpCardSpreadImageView = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardSpreadImageView == null) {
                break missingId;
            }
            id = R.id.trump_card_spread_select;
            ImageView trumpCardSpreadSelect = ViewBindings.findChildViewById(rootView, id);
            if (trumpCardSpreadSelect == null) {
                break missingId;
            }
            // All ten views were found. The cast needs rootView to be a LinearLayoutCompat; any
            // other root type throws ClassCastException here rather than the missing-view error.
            return new TrumpCardsBinding((LinearLayoutCompat) rootView, trumpCardClubsImageView, trumpCardClubsSelect, trumpCardDiamondImageView, trumpCardDiamondSelect, trumpCardHeartImageView, trumpCardHeartSelect, trumpCardSeventhImageView, trumpCardSeventhSelect, trumpCardSpreadImageView, trumpCardSpreadSelect);
        }
        // getResourceName gives the full package:id/name form, so the message ends with a name
        // such as one ending in id/trump_card_diamond_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
