/*
 * Wraps an already inflated overlay view: bind looks up every child by id and hands them to the
 * constructor, which only stores them. No lookup is checked, so any id missing from the layout
 * leaves its field null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

/**
 * The game overlay of the chat screen: a card list with confirm, skip and close buttons, and the
 * auto-play icon.
 */
public final class OverlayBinding implements ViewBinding {
    public final View root;
    public final RecyclerView suggestionList;
    public final RecyclerView listView;
    public final View cardLayout;
    public final View confirmButton;
    public final View closeButton;
    /**
     * A plain View, so any view type in the layout fits it.
     */
    public final View dismissArea;
    public final View skipButton;
    public final ImageView img;

    public OverlayBinding(View root, RecyclerView suggestionList, RecyclerView listView, View cardLayout, View confirmButton,
                          View closeButton, View dismissArea, View skipButton, ImageView img) {
        this.root = root;
        this.suggestionList = suggestionList;
        this.listView = listView;
        this.cardLayout = cardLayout;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.dismissArea = dismissArea;
        this.skipButton = skipButton;
        this.img = img;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static OverlayBinding bind(View root) {
        // Several field names differ from their ids: confirmButton comes from
        // confirmOverlayButton, closeButton from overlayCloseButton and skipButton from
        // overlaySkipButton. A null root throws a NullPointerException at the first findViewById.
        return new OverlayBinding(root, root.findViewById(R.id.suggestionList), root.findViewById(R.id.listView),
                root.findViewById(R.id.cardLayout), root.findViewById(R.id.confirmOverlayButton), root.findViewById(R.id.overlayCloseButton),
                root.findViewById(R.id.dismissArea), root.findViewById(R.id.overlaySkipButton), root.findViewById(R.id.img));
    }
}
