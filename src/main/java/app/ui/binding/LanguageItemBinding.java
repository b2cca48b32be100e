/*
 * Holds one language row: the layout, its radio button and the name label. The fields are final
 * and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout_language_item: the row, its radio button and the language's name.
 */
public final class LanguageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RadioButton switchLanguage;
    public final TextView tvLanguageName;

    public LanguageItemBinding(ConstraintLayout root, RadioButton switchLanguage, TextView tvLanguageName) {
        this.root = root;
        this.switchLanguage = switchLanguage;
        this.tvLanguageName = tvLanguageName;
    }

    /**
     * Returns the row's root typed as View, as the interface declares.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
