/*
 * Binds one language row for a FastAdapter list. createBinding inflates the row and checks its two
 * child views. bindView writes the language name and checks the radio button when the stored
 * "language_local" value equals this item's code. The prefs field must be assigned before the
 * first bind, because bindView reads it without a null check. Equality and hashing go through the
 * wrapped LanguageData.
 */
package app.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.ui.binding.LanguageItemBinding;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import languagedata.LanguageData;
import session.SessionStore;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

public final class LanguageAdapter extends ModelAbstractBindingItem<LanguageData, LanguageItemBinding> {
    /**
     * Holds the same LanguageData passed to the superclass, kept in a field so bindView, equals
     * and hashCode can read it directly.
     */
    public final LanguageData item;
    public SessionStore prefs;

    public LanguageAdapter(LanguageData languageData) {
        super(languageData);
        this.item = languageData;
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    @Override
    public int getType() {
        // FastAdapter treats this id as the item's view type, so rows returning the same id share
        // recycled views.
        return R.id.adapter_notification_item_id;
    }

    @Override
    public void unbindView(LanguageItemBinding viewBinding) {
        // Nothing to release.
    }

    @Override
    public void bindView(LanguageItemBinding viewBinding, List list) {
        LanguageItemBinding languageItemBinding = (LanguageItemBinding) viewBinding;
        languageItemBinding.tvLanguageName.setText((String) this.item.name);
        RadioButton radioButton = languageItemBinding.switchLanguage;
        SessionStore sessionStore = this.prefs;
        // The selected language code, "en" when none is stored.
        Object obj = sessionStore.defaultStore.get(String.class, "en", "language_local");
        // The button is set on every bind, checked or cleared, so a recycled row never keeps an
        // old state; for example, a stored "en" against code "en" checks it, and against "de"
        // clears it.
        radioButton.setChecked(Objects.equals((String) obj, (String) this.item.code));
    }

    @Override
    public LanguageItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup recyclerView) {
        View inflate = layoutInflater.inflate(R.layout.layout_language_item, recyclerView, false);
        // i always holds the id being looked up, so the exception below names the first view the
        // layout lacks.
        int i = R.id.switchLanguage;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.switchLanguage);
        if (radioButton != null) {
            i = R.id.tvLanguageName;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLanguageName);
            if (textView != null) {
                return new LanguageItemBinding((ConstraintLayout) inflate, radioButton, textView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean equals(Object obj) {
        return this.item.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.item.hashCode();
    }
}
