/*
 * Epoxy model for a clearable text input row. Each chained setter calls onMutation() and then
 * stores its value (hint, value, single-line flag, IME options, max length and two callbacks) on
 * the inherited fields. addTo records the model's state, and the pre- and post-bind hooks check
 * that state again, so equals and hashCode have to cover every attribute. The row inflates
 * item_form_text_input_with_delete, and unbind detaches the text watcher from the holder's edit
 * text.
 */
package app.formedit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.torbenex.live.R;

public final class FormEditTextWithDeleteModel extends FormTextInputWithDelete
    implements GeneratedModel<FormTextInputWithDelete.ClearableHolder> {

  /**
   * Stores the callback that receives the new text. Equality and hashing only see whether it is
   * null, so swapping one non-null lambda for another does not count as a change.
   */
  public final FormEditTextWithDeleteModel setTextStyle(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onTextChanged) {
    onMutation();
    this.onTextChanged = onTextChanged;
    return this;
  }

  /**
   * Takes no argument and can only turn the flag on.
   */
  public final FormEditTextWithDeleteModel setSingleLine() {
    onMutation();
    singleLine = true;
    return this;
  }

  public final FormEditTextWithDeleteModel setValue(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // super.addTo registers the model, then addWithDebugValidation records its state for the bind
    // hooks to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FormEditTextWithDeleteModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FormEditTextWithDeleteModel that = (FormEditTextWithDeleteModel) o;
    // Callbacks are compared by presence only: two models whose callbacks are different but both
    // non-null still count as equal here.
    if ((onDeleteClick == null) != (that.onDeleteClick == null)) {
      return false;
    }
    if ((onTextChanged == null) != (that.onTextChanged == null)) {
      return false;
    }
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (enabled != that.enabled) {
      return false;
    }
    if (singleLine != that.singleLine) {
      return false;
    }
    if (imeOptions != null ? !imeOptions.equals(that.imeOptions) : that.imeOptions != null) {
      return false;
    }
    if (maxLength != null ? !maxLength.equals(that.maxLength) : that.maxLength != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // four empty slots ahead of the attributes
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (singleLine ? 1 : 0);
    result = 31 * result + (imeOptions != null ? imeOptions.hashCode() : 0);
    result = 31 * result + (maxLength != null ? maxLength.hashCode() : 0);
    // A set callback adds 1 and an absent one adds 0, which matches the presence-only test in
    // equals.
    result = 31 * result + (onTextChanged != null ? 1 : 0);
    result = 31 * result + (onDeleteClick != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "FormEditTextWithDeleteItem_{" +
        "hint=" + hint +
        ", value=" + value +
        ", enabled=" + enabled +
        ", singleLine=" + singleLine +
        ", imeOptions=" + imeOptions +
        ", maxLength=" + maxLength +
        "}" + super.toString();
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.item_form_text_input_with_delete;
  }

  public final FormEditTextWithDeleteModel setHint(String hint) {
    onMutation();
    this.hint = hint;
    return this;
  }

  public final FormEditTextWithDeleteModel setImeOptions(Integer imeOptions) {
    onMutation();
    this.imeOptions = imeOptions;
    return this;
  }

  /**
   * Set the maximum allowed length of the text input.
   */
  public final FormEditTextWithDeleteModel setMaxLength(Integer maxLength) {
    onMutation();
    this.maxLength = maxLength;
    return this;
  }

  /**
   * Stores the delete-click callback. Like the text callback, only whether it is null affects
   * equals and hashCode.
   */
  public final FormEditTextWithDeleteModel setEndIconMode(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onDeleteClick) {
    onMutation();
    this.onDeleteClick = onDeleteClick;
    return this;
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ClearableHolder object, int previousIndex) {
    // Throws if the state recorded at addTo differs now, which catches setters called after the
    // model reached the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", previousIndex);
  }

  @Override
  public final void handlePostBind(ClearableHolder object, int currentIndex) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", currentIndex);
  }

  @Override
  public final FormEditTextWithDeleteModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(ClearableHolder holder) {
    // Removing the watcher keeps a recycled holder from calling this model's callback after it is
    // bound elsewhere.
    holder.getTextInputEditText().removeTextChangedListener(textWatcher);
  }

  @Override
  public final ClearableHolder createNewHolder(android.view.ViewParent parent) {
    return new ClearableHolder();
  }

}
