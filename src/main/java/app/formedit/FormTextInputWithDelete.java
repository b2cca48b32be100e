/*
 * List-row model for a text input with a delete button: the public fields describe the row, and
 * bind copies them onto a recycled ClearableHolder. Views come from ViewDelegate lookups keyed by
 * KProperty descriptors, indexed 0 for the layout, 1 for the edit text and 2 for the delete
 * button. Edits flow back through one TextWatcherAdapter per model, which forwards the new text to
 * onTextChanged. The holder remembers which watcher it last received, so rebinding it to another
 * model detaches the old one.
 */
package app.formedit;

import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageButton;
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

import hn.a_2;

import kotlin.reflect.KProperty;

import kotlin.NoWhenBranchMatchedException;

import extensions.EditTextExtensions;
import extensions.ViewExtensions;

import kotlin.Unit;

public abstract class FormTextInputWithDelete extends BindingModelBase<FormTextInputWithDelete.ClearableHolder> {
    public boolean enabled = true;
    public String hint;
    public Integer maxLength;
    public Integer imeOptions;
    public Function1<? super View, Unit> onDeleteClick;
    public boolean singleLine = true;
    public String value;
    /**
     * Read on every edit rather than captured at bind, so reassigning it changes where later edits
     * go without a rebind.
     */
    public Function1<? super String, Unit> onTextChanged;
    /**
     * One watcher per model instance; reusing the same object lets bind remove and re-add it
     * without stacking duplicates.
     */
    public final TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            Function1<? super String, Unit> onTextChanged;
            i_2.f(editable, "s");
            FormTextInputWithDelete formTextInputWithDelete = FormTextInputWithDelete.this;
            onTextChanged = formTextInputWithDelete.onTextChanged;
            if (onTextChanged != null) {
                onTextChanged.invoke(editable.toString());
            }
        }
    };

    public static final class ClearableHolder extends ViewBindingModel {
        public final ViewDelegate textInputLayoutRef = ViewBindingModel.bindView(R.id.formTextInputTextInputLayout);
        public final ViewDelegate textInputEditTextRef = ViewBindingModel.bindView(R.id.formTextInputTextInputEditText);
        public final ViewDelegate deleteButtonRef = ViewBindingModel.bindView(R.id.formTextInputDeleteButton);
        public static final KProperty<Object>[] fieldDescriptors;
        /**
         * The watcher added by the most recent bind of this holder, possibly from a different
         * model; null before the first bind.
         */
        TextWatcherAdapter attachedTextWatcher;

        static {
            KProperty[] descriptors = new KProperty[3];
            descriptors[0] = new PropertyReference1Impl(ClearableHolder.class, "textInputLayout", "getTextInputLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0);
            descriptors[1] = new PropertyReference1Impl(ClearableHolder.class, "textInputEditText", "getTextInputEditText()Lcom/google/android/material/textfield/TextInputEditText;", 0);
            descriptors[2] = new PropertyReference1Impl(ClearableHolder.class, "textInputDeleteButton", "getTextInputDeleteButton()Landroid/widget/ImageButton;", 0);
            fieldDescriptors = descriptors;
        }


        public final TextInputEditText getTextInputEditText() {
            return (TextInputEditText) textInputEditTextRef.getValue(this, fieldDescriptors[1]);
        }

    }

    @Override
    public final void bind(ClearableHolder clearableHolder) {
        i_2.f(clearableHolder, "holder");
        ((TextInputLayout) clearableHolder.textInputLayoutRef.getValue(clearableHolder, ClearableHolder.fieldDescriptors[0])).setEnabled(enabled);
        ((TextInputLayout) clearableHolder.textInputLayoutRef.getValue(clearableHolder, ClearableHolder.fieldDescriptors[0])).setHint((CharSequence) hint);
        boolean z = singleLine;
        int i2 = 1;
        // A LengthFilter keeps the text to maxLength characters, so with 10 an eleventh keystroke
        // is dropped; the layout's counter maximum is set too, but showing the counter isn't
        // switched on here.
        if (maxLength != null) {
            a_2.a.a("maxLenght: " + maxLength);
            clearableHolder.getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength.intValue())});
            ((TextInputLayout) clearableHolder.textInputLayoutRef.getValue(clearableHolder, ClearableHolder.fieldDescriptors[0])).setCounterMaxLength(maxLength.intValue());
        } else {
            // An empty filter array clears a length limit left on this view by an earlier bind.
            clearableHolder.getTextInputEditText().setFilters(new InputFilter[0]);
        }
        EditTextExtensions.setTextKeepingCursor(clearableHolder.getTextInputEditText(), value);
        clearableHolder.getTextInputEditText().setEnabled(enabled);
        clearableHolder.getTextInputEditText().setSingleLine(z);
        TextView textView = clearableHolder.getTextInputEditText();
        Integer num = imeOptions;
        // An explicit imeOptions wins. Otherwise single-line gets 5 (EditorInfo.IME_ACTION_NEXT)
        // and multi-line keeps 1 (IME_ACTION_NONE); for example, singleLine false with imeOptions
        // null gives 1.
        if (num != null) {
            i2 = num.intValue();
        } else if (z) {
            i2 = 5;
        } else if (z) {
            throw new NoWhenBranchMatchedException();
        }
        textView.setImeOptions(i2);
        TextView transtextInputEditText = clearableHolder.getTextInputEditText();
        TextWatcherAdapter textWatcher = this.textWatcher;
        i_2.f(transtextInputEditText, "<this>");
        i_2.f(textWatcher, "textWatcher");
        // Removing the holder's previous watcher and this one before adding leaves exactly one
        // watcher from this model and none from the last model bound; for example, a holder moved
        // from model A to model B stops forwarding edits to A.
        transtextInputEditText.removeTextChangedListener(clearableHolder.attachedTextWatcher);
        transtextInputEditText.removeTextChangedListener(textWatcher);
        transtextInputEditText.addTextChangedListener(textWatcher);
        clearableHolder.attachedTextWatcher = textWatcher;
        ViewExtensions.onClick((ImageButton) clearableHolder.deleteButtonRef.getValue(clearableHolder, ClearableHolder.fieldDescriptors[2]), onDeleteClick);
    }
}
