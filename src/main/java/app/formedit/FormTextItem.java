/*
 * List-row model for a single Material text field: public fields hold the hint, value, enabled
 * state, line mode, IME action, length limit and a change callback, and bind pushes them onto a
 * FormTextHolder. On each bind it resets the error, end icon, prefix and suffix, so nothing from a
 * previous model lingers in a recycled view. Edits come back through one watcher per model, which
 * passes the new string to onTextChanged. A FocusListener owned by the model is also installed on
 * the edit text.
 */
package app.formedit;

import android.text.Editable;
import android.text.InputFilter;
import android.widget.TextView;

import app.viewbinding.BindingModelBase;
import app.viewbinding.ViewBindingModel;

import com.google.android.material.internal.TextWatcherAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import hl.i_2;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

public abstract class FormTextItem extends BindingModelBase<FormTextItem.FormTextHolder> {
    public boolean enabled = true;
    public String hint;
    public Integer imeOptions;
    public boolean singleLine = true;
    public Integer maxLength;
    public Function1<? super String, Unit> onTextChanged;
    public String value;
    public final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            Function1<? super String, Unit> onTextChanged;
            i_2.f(editable, "s");
            FormTextItem formTextItem = FormTextItem.this;
            onTextChanged = formTextItem.onTextChanged;
            if (onTextChanged != null) {
                onTextChanged.invoke(editable.toString());
            }
        }
    };
    /**
     * Created once per model and reinstalled on every bind.
     */
    public final FocusListener focusListener = new FocusListener(this);

    @Override
    public final void bind(FormTextHolder formTextHolder) {
        i_2.f(formTextHolder, "holder");
        formTextHolder.getTextInputLayout().setEnabled(enabled);
        formTextHolder.getTextInputLayout().setHint(this.hint);
        formTextHolder.getTextInputLayout().setError((CharSequence) null);
        // 0 is TextInputLayout.END_ICON_NONE, which removes any end icon set by an earlier bind.
        formTextHolder.getTextInputLayout().setEndIconMode(0);
        formTextHolder.getTextInputLayout().setPrefixText((CharSequence) null);
        formTextHolder.getTextInputLayout().setSuffixText((CharSequence) null);
        TextView textInputEditTextRef = formTextHolder.getTextInputEditText();
        String newValue = this.value;
        i_2.f(textInputEditTextRef, "textInputEditText");
        // Text is written only while the row's view is detached from the window; once it is
        // attached, a changed value leaves whatever is in the field untouched.
        if (!formTextHolder.getView().isAttachedToWindow()) {
            textInputEditTextRef.setText(newValue);
        }
        formTextHolder.getTextInputEditText().setEnabled(enabled);
        boolean z = singleLine;
        int type;
        // 1 is InputType.TYPE_CLASS_TEXT, and 131073 is 0x20001, which is TYPE_CLASS_TEXT plus
        // TYPE_TEXT_FLAG_MULTI_LINE (0x20000).
        if (z) {
            type = 1;
        } else if (z) {
            throw new NoWhenBranchMatchedException();
        } else {
            type = 131073;
        }
        // setInputType runs only when the type differs, so rebinding with the same line mode
        // leaves the field as it is.
        if (formTextHolder.getTextInputEditText().getInputType() != type) {
            formTextHolder.getTextInputEditText().setInputType(type);
        }
        TextView textView = formTextHolder.getTextInputEditText();
        Integer num = this.imeOptions;
        int imeOption;
        if (num != null) {
            imeOption = num;
        } else if (z) {
            imeOption = 5;
        } else if (z) {
            throw new NoWhenBranchMatchedException();
        } else {
            imeOption = 1;
        }
        textView.setImeOptions(imeOption);
        TextView textInputEditTextRef2 = formTextHolder.getTextInputEditText();
        TextWatcherAdapter textWatcher = this.textWatcher;
        i_2.f(textInputEditTextRef2, "<this>");
        i_2.f(textWatcher, "textWatcher");
        // Removing before adding keeps at most one copy of this model's watcher; a watcher from
        // another model isn't removed here, and the model subclass's unbind handles that case.
        textInputEditTextRef2.removeTextChangedListener(textWatcher);
        textInputEditTextRef2.addTextChangedListener(textWatcher);
        // Clears an editor-action listener that a recycled view may still carry.
        formTextHolder.getTextInputEditText().setOnEditorActionListener((TextView.OnEditorActionListener) null);
        formTextHolder.getTextInputEditText().setOnFocusChangeListener(this.focusListener);
        // With maxLength set, for example to 20, input is cut at 20 characters and the counter
        // shows against 20; bind returns early so the reset below doesn't undo this.
        if (this.maxLength != null) {
            formTextHolder.getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength.intValue())});
            formTextHolder.getTextInputLayout().setCounterEnabled(true);
            formTextHolder.getTextInputLayout().setCounterMaxLength(this.maxLength.intValue());
            return;
        }
        formTextHolder.getTextInputEditText().setFilters(new InputFilter[0]);
        formTextHolder.getTextInputLayout().setCounterEnabled(false);
    }

    public static final class FormTextHolder extends ViewBindingModel {
        public final ViewDelegate textInputLayoutRef = ViewBindingModel.bindView(R.id.formTextInputTextInputLayout);
        public final ViewDelegate textInputEditTextRef = ViewBindingModel.bindView(R.id.formTextInputTextInputEditText);
        /**
         * Index 0 describes the layout and 1 the edit text; the getters pass these to
         * ViewDelegate.getValue.
         */
        public static final KProperty<Object>[] fieldDescriptors;

        static {
            KProperty[] descriptors = new KProperty[2];
            descriptors[0] = new PropertyReference1Impl(FormTextHolder.class, "textInputLayout", "getTextInputLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0);
            descriptors[1] = new PropertyReference1Impl(FormTextHolder.class, "textInputEditText", "getTextInputEditText()Lcom/google/android/material/textfield/TextInputEditText;", 0);
            fieldDescriptors = descriptors;
        }

        public final TextInputEditText getTextInputEditText() {
            return (TextInputEditText) textInputEditTextRef.getValue(this, fieldDescriptors[1]);
        }

        public final TextInputLayout getTextInputLayout() {
            return (TextInputLayout) textInputLayoutRef.getValue(this, fieldDescriptors[0]);
        }

    }

    public final void p() {
    }


}
