/*
 * Shows a popup with nine reaction buttons for one item. The constructor inflates the selector
 * layout and checks that every button exists. It then gives each button a ReactionClickListener
 * that carries a fixed reaction key and the item id. showAboveAnchor places the popup on screen. A
 * click dismisses the popup first and then passes the key and item id to listener, which may be
 * null and, being public, may be replaced at any time.
 */
package stories;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.torbenex.live.R;

public final class ReactionPopup extends PopupWindow {
    /**
     * The listener is read at click time rather than captured by the click listeners, so a value
     * set after construction still takes effect.
     */
    public ReactionListener listener;

    public ReactionPopup(Context context, LayoutInflater inflater, String itemId, ReactionListener listener) {
        super(context);

        this.listener = listener;

        setContentView(inflater.inflate(R.layout.layout_view_reaction_selector, null, false));
        View contentView = getContentView();
        // missingId always holds the id of the view being looked up next, so a failed lookup is
        // reported under that name; for example, if the cool button is absent, the exception names
        // reactionCoolButton.
        int missingId = R.id.reactionAngryButton;
        ImageButton angryButton = (ImageButton) ViewBindings.findChildViewById(contentView, R.id.reactionAngryButton);
        if (angryButton != null) {
            missingId = R.id.reactionCoolButton;
            ImageButton coolButton = (ImageButton) ViewBindings.findChildViewById(contentView, R.id.reactionCoolButton);
            if (coolButton != null) {
                missingId = R.id.reactionCryingButton;
                ImageButton cryButton = (ImageButton) ViewBindings.findChildViewById(contentView, R.id.reactionCryingButton);
                if (cryButton != null) {
                    missingId = R.id.reactionInLoveButton;
                    ImageButton inLoveButton = (ImageButton) ViewBindings.findChildViewById(contentView, R.id.reactionInLoveButton);
                    if (inLoveButton != null) {
                        missingId = R.id.reactionLaughButton;
                        ImageButton laughButton = (ImageButton) ViewBindings.findChildViewById(contentView, R.id.reactionLaughButton);
                        if (laughButton != null) {
                            missingId = R.id.reactionLikeButton;
                            ImageButton likeButton = (ImageButton) ViewBindings.findChildViewById(contentView, R.id.reactionLikeButton);
                            if (likeButton != null) {
                                missingId = R.id.reactionLikeDownButton;
                                ImageButton loveDownButton = (ImageButton) ViewBindings.findChildViewById(contentView, R.id.reactionLikeDownButton);
                                if (loveDownButton != null) {
                                    missingId = R.id.reactionLoveButton;
                                    ImageButton loveButton = (ImageButton) ViewBindings.findChildViewById(contentView, R.id.reactionLoveButton);
                                    if (loveButton != null) {
                                        missingId = R.id.reactionSurpriseButton;
                                        ImageButton surpriseButton = (ImageButton) ViewBindings.findChildViewById(contentView, R.id.reactionSurpriseButton);
                                        if (surpriseButton != null) {
                                            // This is only a cast; the variable is not used
                                            // further.
                                            ConstraintLayout layout = (ConstraintLayout) contentView;
                                            // These keys reach the listener unchanged; note that
                                            // the like-down button sends "dislike" and the in-love
                                            // button sends "in_love".
                                            angryButton.setOnClickListener(new ReactionClickListener("angry", itemId));
                                            cryButton.setOnClickListener(new ReactionClickListener("crying", itemId));
                                            coolButton.setOnClickListener(new ReactionClickListener("cool", itemId));
                                            inLoveButton.setOnClickListener(new ReactionClickListener("in_love", itemId));
                                            likeButton.setOnClickListener(new ReactionClickListener("like", itemId));
                                            loveDownButton.setOnClickListener(new ReactionClickListener("dislike", itemId));
                                            laughButton.setOnClickListener(new ReactionClickListener("laugh", itemId));
                                            loveButton.setOnClickListener(new ReactionClickListener("love", itemId));
                                            surpriseButton.setOnClickListener(new ReactionClickListener("surprise", itemId));

                                            // -2 is the WRAP_CONTENT value, so the window takes
                                            // the size of the selector layout.
                                            setWidth(-2);
                                            setHeight(-2);
                                            // Style 0 turns off the window's enter and exit
                                            // animations.
                                            setAnimationStyle(0);
                                            // A non-null background is set along with focusable
                                            // and touchable so the popup takes input focus and
                                            // receives touches; the soft keyboard is not requested
                                            // because the content holds only buttons.
                                            setBackgroundDrawable(new BitmapDrawable());
                                            setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                                            setFocusable(true);
                                            setTouchable(true);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null, and the resource name
        // of that id goes into the message.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showAboveAnchor(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Show the popup window above the anchor
        location = new int[2];
        anchor.getLocationOnScreen(location);
        // Gravity 0 makes x and y the screen position of the popup's top-left corner. y subtracts
        // the anchor's height, not the popup's, from the anchor's top: an anchor at (100, 800)
        // with height 60 gives (100, 740), so a popup taller than 60 px overlaps the anchor.
        this.showAtLocation(anchor, 0, location[0], location[1] - anchor.getHeight());
    }

    /**
     * Called once per click with the reaction key and the item id given to the popup's
     * constructor.
     */
    public interface ReactionListener {
        void onReactionSelected(String reactionType, String itemId);
    }

    public final class ReactionClickListener implements View.OnClickListener {
        public final String reactionType;
        public final String itemId;

        @Override
        public final void onClick(View v) {
            // Dismissing before the callback means the popup is already closed whatever the
            // listener then does.
            ReactionPopup.this.dismiss();
            ReactionPopup.ReactionListener listener = ReactionPopup.this.listener;
            if (listener != null) {
                listener.onReactionSelected(this.reactionType, this.itemId);
            }
        }

        public ReactionClickListener(String reactionType, String itemId) {
            this.reactionType = reactionType;
            this.itemId = itemId;
        }
    }
}
