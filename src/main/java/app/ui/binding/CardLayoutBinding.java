/*
 * Holds the views of one inflated layout and hands back its root through getRoot, as ViewBinding
 * requires. Both constructors fill one shared set of fields and record a variant, and getRoot uses
 * that variant to pick the root type it casts to. The two layouts use different widget types, so
 * every child field except button is typed as a plain View. Callers must cast each field to the
 * concrete widget of the variant in hand.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

// Backs two layouts: variant 0 has a ConstraintLayout root, variant 1 a MaterialCardView root.
public final class CardLayoutBinding implements ViewBinding {
    /**
     * Set only by the constructors, 0 by the ConstraintLayout one and 1 by the MaterialCardView
     * one, and read by getRoot.
     */
    public final int variant;

    public final android.view.ViewGroup rootView;

    /**
     * The only child typed precisely, because both constructors pass an AppCompatButton here.
     */
    public final androidx.appcompat.widget.AppCompatButton button;

    public final android.view.View buttonClose;

    public final android.view.View buttonGallery;

    public final android.view.View imageViewTest;

    public final android.view.View load;

    public final android.view.View notLoaded;

    public final android.view.View rootCard;

    public CardLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatButton button, androidx.appcompat.widget.AppCompatImageButton buttonClose, androidx.appcompat.widget.AppCompatButton buttonGallery, android.widget.ImageView imageViewTest, androidx.appcompat.widget.AppCompatImageButton load, androidx.appcompat.widget.LinearLayoutCompat notLoaded, androidx.constraintlayout.widget.ConstraintLayout rootCard) {
        this.variant = 0;
        this.rootView = rootView;
        this.button = button;
        this.buttonClose = buttonClose;
        this.buttonGallery = buttonGallery;
        this.imageViewTest = imageViewTest;
        this.load = load;
        this.notLoaded = notLoaded;
        this.rootCard = rootCard;
    }

    @Override
    public final android.view.View getRoot() {
        // Any value other than 0 takes the MaterialCardView cast, which matches the root the
        // second constructor stores.
        switch (this.variant) {
            case 0:
                return (androidx.constraintlayout.widget.ConstraintLayout) this.rootView;
            default:
                return (com.google.android.material.card.MaterialCardView) this.rootView;
        }
    }

    /**
     * Same fields, different widgets: here rootCard holds an edit text, imageViewTest a rating bar
     * and buttonGallery a FrameLayout, so code that reads these fields has to check variant first.
     */
    public CardLayoutBinding(com.google.android.material.card.MaterialCardView rootView, androidx.appcompat.widget.AppCompatEditText rootCard, android.widget.FrameLayout buttonGallery, com.google.android.material.textview.MaterialTextView buttonClose, android.widget.TextView load, androidx.appcompat.widget.AppCompatRatingBar imageViewTest, androidx.appcompat.widget.AppCompatButton button, com.google.android.material.textview.MaterialTextView notLoaded) {
        this.variant = 1;
        this.rootView = rootView;
        this.rootCard = rootCard;
        this.buttonGallery = buttonGallery;
        this.buttonClose = buttonClose;
        this.load = load;
        this.imageViewTest = imageViewTest;
        this.button = button;
        this.notLoaded = notLoaded;
    }
}
