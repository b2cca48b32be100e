/*
 * Concrete Epoxy model for FormTextItem that adds the GeneratedModel plumbing: chainable setters,
 * equals and hashCode for diffing, and checks that the model isn't changed after it is added or
 * while it is bound. A controller adds it through addTo, the pre-bind and post-bind hooks validate
 * its state, and the default layout supplies the text-input row that FormTextHolder binds to.
 */
package app.formedit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import hl.i_2;

import kotlin.Unit;

/**
 * Every field setter calls onMutation() before assigning and returns this for chaining.
 */
public final class FormTextItemModel extends FormTextItem implements GeneratedModel<FormTextItem.FormTextHolder> {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof FormTextItemModel)) {
            return false;
        }

        // Beyond the base model's state, equality compares hint, value, enabled, singleLine,
        // imeOptions and maxLength by value.
        if (!super.equals(obj)) {
            return false;
        }

        FormTextItemModel that = (FormTextItemModel) obj;
        String h1 = hint;
        if (h1 != null ? !h1.equals(that.hint) : that.hint != null) {
            return false;
        }
        String v1 = value;

        if (v1 != null ? !v1.equals(that.value) : that.value != null) {
            return false;
        }

        if (enabled != that.enabled) {
            return false;
        }

        if (singleLine != that.singleLine) {
            return false;
        }
        Integer imeOptions1 = imeOptions;
        if (imeOptions1 != null ? !imeOptions1.equals(that.imeOptions) : that.imeOptions != null) {
            return false;
        }
        // The callback counts only by being null or not, so two models with different non-null
        // lambdas compare equal.
        if ((onTextChanged == null) != (that.onTextChanged == null)) {
            return false;
        }

        Integer maxLength1 = maxLength;
        if (maxLength1 != null ? !maxLength1.equals(that.maxLength) : that.maxLength != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Tracks equals field for field, with onTextChanged contributing 1 or 0; as a result, two
        // models differing only in their non-null callbacks hash the same, as equals requires.
        int result = super.hashCode() * 31;
        String h1 = hint;
        int result2 = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (h1 != null ? h1.hashCode() : 0)) * 31;
        String v1 = value;
        int result3 = ((((((result2 + (v1 != null ? v1.hashCode() : 0)) * 31 + 0) * 31 + 0) * 31 + (enabled ? 1 : 0)) * 31 + 0) * 31
                + (singleLine ? 1 : 0)) * 31;
        Integer imeOptions1 = imeOptions;
        int result4 = (((((((result3 + (imeOptions1 != null ? imeOptions1.hashCode() : 0)) * 31 + 0) * 31 + (onTextChanged != null ? 1 : 0)) * 31 + 0) * 31 + 0)
                * 31 + 0) * 31 + 0) * 31;
        Integer maxLength1 = maxLength;
        return result4 + (maxLength1 != null ? maxLength1.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // forceUpdateValue, errorMessage, inputType, endIconMode, editorActionListener, prefixText
        // and suffixText print as fixed false or null because this model has no fields for them.
        return "FormEditTextItem_{hint=" + hint + ", value=" + value + ", forceUpdateValue=" + false
                + ", errorMessage=" + (String) null + ", enabled=" + enabled + ", inputType=" + (Object) null
                + ", singleLine=" + singleLine + ", imeOptions=" + imeOptions + ", endIconMode=" + (Object) null
                + ", editorActionListener=" + (Object) null + ", prefixText=" + (String) null + ", suffixText="
                + (String) null + ", maxLength=" + maxLength + "}" + super.toString();
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, FormTextHolder obj, int i2) {
        FormTextHolder formTextHolder = (FormTextHolder) obj;
        // Checks, at position i2, that no mutation happened between the controller adding the
        // model and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public final void handlePostBind(FormTextHolder obj, int i2) {
        FormTextHolder formTextHolder2 = (FormTextHolder) obj;
        // The same check after bind, catching a mutation made inside bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_form_text_input;
    }

    @Override
    public final FormTextItemModel id(long j) {
        // Overridden to return FormTextItemModel, so id can sit inside a setter chain.
        super.id(j);
        return this;
    }

    /**
     * Both q and unbind remove the watcher, so an unbound edit text stops forwarding edits to this
     * model.
     */
    public final void q(Object obj) {
        FormTextHolder holder = (FormTextHolder) obj;
        i_2.f(holder, "holder");
        holder.getTextInputEditText().removeTextChangedListener(textWatcher);
    }

    @Override
    public final FormTextHolder createNewHolder(android.view.ViewParent parent) {
        return new FormTextHolder();
    }

    @Override
    public final void unbind(FormTextHolder holderBase) {
        // Runs when Epoxy recycles the view away from this model.
        FormTextHolder formTextHolder = (FormTextHolder) holderBase;
        i_2.f(formTextHolder, "holder");
        formTextHolder.getTextInputEditText().removeTextChangedListener(textWatcher);
    }

    public final FormTextItemModel setOnTextChanged(Function1<? super String, Unit> function12) {
        onMutation();
        onTextChanged = function12;
        return this;
    }

    public final FormTextItemModel setSingleLine() {
        onMutation();
        singleLine = true;
        return this;
    }

    /**
     * Changes only what bind would write; bind copies it into the field only while the view is
     * detached.
     */
    public final FormTextItemModel setValue(String str) {
        onMutation();
        value = str;
        return this;
    }

    public final FormTextItemModel setHint2(String str) {
        onMutation();
        hint = str;
        return this;
    }

    public final FormTextItemModel setIsQuestion() {
        // Sets the id from the fixed string "question" through id(), rather than calling
        // onMutation directly as the other setters do.
        id("question");
        return this;
    }

    public final FormTextItemModel setImeOptions(Integer num) {
        onMutation();
        imeOptions = num;
        return this;
    }

    public final FormTextItemModel setMaxLength(Integer num) {
        onMutation();
        maxLength = num;
        return this;
    }
}
