package app.formedit;

import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.viewbinding.BindingModelBase;
import app.viewbinding.ViewBindingModel;

import c9.s_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import hl.i_2;
import hl.n_2;

import hn.a_2;

import kotlin.reflect.KProperty;

import q1.c_2;

import util.ImageLoader;

import vk.k_2;

/**
 * Text field with a delete button. Unlike FormTextItem, it writes value on every bind and uses
 * setSingleLine instead of an input type. The counter is never switched on or off here.
 */
public abstract class FormTextInputWithDelete extends BindingModelBase<FormTextInputWithDelete.ClearableHolder> {
    public boolean enabled = true;
    public String hint;
    public Integer maxLength;
    public Integer imeOptions;
    public Function1<? super View, k_2> onDeleteClick;
    public boolean singleLine = true;
    public String value;
    public Function1<? super String, k_2> onTextChanged;
    public final s_2 textWatcher = new s_2(1) {
        @Override
        public void afterTextChanged(Editable editable) {
            Function1<? super String, k_2> onTextChanged;
            i_2.f(editable, "s");
            FormTextInputWithDelete formTextInputWithDelete = FormTextInputWithDelete.this;
            onTextChanged = formTextInputWithDelete.onTextChanged;
            if (onTextChanged != null) {
                onTextChanged.invoke(editable.toString());
            }
        }
    };

    /**
     * Descriptor order must match the lookups: 0 layout, 1 edit text, 2 delete button.
     */
    public static final class ClearableHolder extends ViewBindingModel {
        public final ViewDelegate textInputLayoutRef = ViewBindingModel.bindView(R.id.formTextInputTextInputLayout);
        public final ViewDelegate textInputEditTextRef = ViewBindingModel.bindView(R.id.formTextInputTextInputEditText);
        public final ViewDelegate deleteButtonRef = ViewBindingModel.bindView(R.id.formTextInputDeleteButton);
        public static final KProperty<Object>[] fieldDescriptors;

        static {
            KProperty[] descriptors = new KProperty[3];
            descriptors[0] = new n_2(ClearableHolder.class, "textInputLayout", "getTextInputLayout()Lcom/google/android/material/textfield/TextInputLayout;");
            descriptors[1] = new n_2(ClearableHolder.class, "textInputEditText", "getTextInputEditText()Lcom/google/android/material/textfield/TextInputEditText;");
            descriptors[2] = new n_2(ClearableHolder.class, "textInputDeleteButton", "getTextInputDeleteButton()Landroid/widget/ImageButton;");
            fieldDescriptors = descriptors;
        }


        public final TextInputEditText getTextInputEditText() {
            return (TextInputEditText) textInputEditTextRef.getValue(this, fieldDescriptors[1]);
        }

    }

    @Override
    public final void e(ClearableHolder clearableHolder) {
        i_2.f(clearableHolder, "holder");
        ((TextInputLayout) clearableHolder.textInputLayoutRef.getValue(clearableHolder, ClearableHolder.fieldDescriptors[0])).setEnabled(enabled);
        ((TextInputLayout) clearableHolder.textInputLayoutRef.getValue(clearableHolder, ClearableHolder.fieldDescriptors[0])).setHint((CharSequence) hint);
        boolean z = singleLine;
        // Starting at 1 gives multi-line fields IME_ACTION_NONE when imeOptions is null;
        // single-line ones get 5, IME_ACTION_NEXT.
        int i2 = 1;
        // The counter maximum is set only when a limit exists. A null maxLength just clears the
        // filters.
        if (maxLength != null) {
            a_2.a.a("maxLenght: " + maxLength);
            clearableHolder.getTextInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength.intValue())});
            ((TextInputLayout) clearableHolder.textInputLayoutRef.getValue(clearableHolder, ClearableHolder.fieldDescriptors[0])).setCounterMaxLength(maxLength.intValue());
        } else {
            clearableHolder.getTextInputEditText().setFilters(new InputFilter[0]);
        }
        // Runs on every bind, attached or not, before the watcher is re-added below.
        ImageLoader.setText(clearableHolder.getTextInputEditText(), value);
        clearableHolder.getTextInputEditText().setEnabled(enabled);
        clearableHolder.getTextInputEditText().setSingleLine(z);
        TextView textView = clearableHolder.getTextInputEditText();
        Integer num = imeOptions;
        if (num != null) {
            i2 = num.intValue();
        } else if (z) {
            i2 = 5;
        } else if (z) {
            throw new c_2();
        }
        textView.setImeOptions(i2);
        TextView transtextInputEditText = clearableHolder.getTextInputEditText();
        s_2 textWatcher = this.textWatcher;
        i_2.f(transtextInputEditText, "<this>");
        i_2.f(textWatcher, "textWatcher");
        // Remove then add, so repeated binds leave exactly one watcher and each edit reports once.
        transtextInputEditText.removeTextChangedListener(textWatcher);
        transtextInputEditText.addTextChangedListener(textWatcher);
        // A delete click goes to onDeleteClick with the clicked View.
        ImageLoader.setOnClick((ImageButton) clearableHolder.deleteButtonRef.getValue(clearableHolder, ClearableHolder.fieldDescriptors[2]), onDeleteClick);
    }
}
