package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Stands for com.otaliastudios.autocomplete.Autocomplete (library not served): watches an
 * EditText and, while the policy says so, shows the presenter's view in a popup under it, passing
 * the query on; a picked item goes to the callback and closes the popup.
 */
public final class Autocomplete<T> implements TextWatcher {
    private final EditText source;
    private final AutocompletePolicy policy;
    private final AutocompletePresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;
    private boolean blockTextWatch;

    public static <T> SimpleBuilder<T> on(EditText source) {
        return new SimpleBuilder<>(source);
    }

    private Autocomplete(SimpleBuilder<T> builder) {
        source = builder.source;
        policy = builder.policy;
        presenter = builder.presenter;
        callback = builder.callback;
        popup = new PopupWindow(source.getContext());
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        if (builder.background != null) popup.setBackgroundDrawable(builder.background);
        presenter.registerClickProvider(item -> {
            blockTextWatch = true;
            if (callback != null) callback.onPopupItemClicked(source.getText(), item);
            blockTextWatch = false;
            dismissPopup();
        });
        source.addTextChangedListener(this);
    }

    public boolean isPopupShowing() {
        return popup.isShowing();
    }

    public void dismissPopup() {
        if (!popup.isShowing()) return;
        popup.dismiss();
        popup.setContentView(null);
        presenter.onViewHidden();
        policy.onDismiss(source.getText());
        if (callback != null) callback.onPopupVisibilityChanged(false);
    }

    private void showPopup(CharSequence query) {
        if (!popup.isShowing()) {
            View view = presenter.getView();
            popup.setContentView(view);
            popup.showAsDropDown(source);
            presenter.onViewShown();
            if (callback != null) callback.onPopupVisibilityChanged(true);
        }
        presenter.onQuery(query);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (blockTextWatch) return;
        int cursor = source.getSelectionEnd();
        if (popup.isShowing() && policy.shouldDismissPopup(s, cursor)) {
            dismissPopup();
        } else if (popup.isShowing() || policy.shouldShowPopup(s, cursor)) {
            showPopup(policy.getQuery(s));
        }
    }

    public static final class SimpleBuilder<T> {
        private final EditText source;
        private AutocompletePolicy policy;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;
        private Drawable background;

        private SimpleBuilder(EditText source) {
            this.source = source;
        }

        public SimpleBuilder<T> with(AutocompletePolicy policy) {
            this.policy = policy;
            return this;
        }

        public SimpleBuilder<T> with(AutocompletePresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        public SimpleBuilder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public SimpleBuilder<T> with(Drawable background) {
            this.background = background;
            return this;
        }

        public Autocomplete<T> build() {
            if (source == null) throw new RuntimeException("Autocomplete needs a source!");
            if (presenter == null) throw new RuntimeException("Autocomplete needs a presenter!");
            if (policy == null) policy = new CharPolicy('@');
            return new Autocomplete<>(this);
        }
    }
}
