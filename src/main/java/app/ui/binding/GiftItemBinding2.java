/*
 * Inflates a gift list row and collects its activity text, icon and time views. The lookups are
 * nested, each running only if the one before succeeded, so the first missing view stops the chain
 * and only its id is reported. The separator view must exist for inflation to succeed, yet the
 * binding keeps no reference to it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

public final class GiftItemBinding2 implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.torbenex.live.features.custom.ImageSpannedTextView textView;

    public final android.widget.ImageView iconView;

    public final android.widget.TextView timeView;

    /**
     * Parameter order differs from field order: icon and time come before root and text.
     */
    public GiftItemBinding2(android.widget.ImageView iconView, android.widget.TextView timeView, androidx.constraintlayout.widget.ConstraintLayout rootView, com.torbenex.live.features.custom.ImageSpannedTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
        this.iconView = iconView;
        this.timeView = timeView;
    }

    @Override
    public final android.view.View getRoot() {
        return this.rootView;
    }

    public static app.ui.binding.GiftItemBinding2 inflate(android.view.LayoutInflater inflater, androidx.recyclerview.widget.RecyclerView parent) {
        android.view.View root = inflater.inflate(R.layout.layout_gift_list_item, parent, false);
        // id always names the view being looked up, so the single throw at the end reports
        // whichever lookup failed; if the icon is missing, for example, id is still
        // giftItemIconImageView when control falls out.
        int id = R.id.giftItemActivityTextView;
        com.torbenex.live.features.custom.ImageSpannedTextView textView = (com.torbenex.live.features.custom.ImageSpannedTextView) z5.w_2.o(root, R.id.giftItemActivityTextView);
        if (((textView == null) ? 1 : 0) == 0) {
            id = R.id.giftItemIconImageView;
            android.widget.ImageView iconView = (android.widget.ImageView) z5.w_2.o(root, R.id.giftItemIconImageView);
            if (((iconView == null) ? 1 : 0) == 0) {
                id = R.id.giftItemSeparatorView;
                // Required to be present even though no field stores it.
                android.view.View separator = z5.w_2.o(root, R.id.giftItemSeparatorView);
                if (((separator == null) ? 1 : 0) == 0) {
                    id = R.id.giftItemTimeTextView;
                    android.widget.TextView timeView = (android.widget.TextView) z5.w_2.o(root, R.id.giftItemTimeTextView);
                    if (((timeView == null) ? 1 : 0) == 0) {
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be one.
                        app.ui.binding.GiftItemBinding2 viewBinding = new app.ui.binding.GiftItemBinding2(iconView, timeView, (androidx.constraintlayout.widget.ConstraintLayout) root, textView);
                        return viewBinding;
                    }
                }
            }
        }
        // Reached only when one lookup returned null; when all four views are found the method
        // returns earlier.
        throw new NullPointerException("Missing required view with ID: ".concat((root.getResources().getResourceName(id))));
    }

}
