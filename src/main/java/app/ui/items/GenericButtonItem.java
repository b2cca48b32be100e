/*
 * Epoxy model for a single button row, built on GenericButtonItemBase, which holds the fields and
 * does the binding. Setters call onMutation before writing and return the model for chaining.
 * After addTo hands the model to an EpoxyController, its hash is recorded, and the pre- and
 * post-bind hooks check that the hash still matches, so the model must not change once added.
 * equals and hashCode decide whether Epoxy rebinds a row whose model was rebuilt.
 */
package app.ui.items;

import android.view.Gravity;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class GenericButtonItem extends GenericButtonItemBase implements GeneratedModel<GenericButtonItemBase.ButtonHolder> {

    /**
     * super.addTo hands the model to the controller first, and only then does
     * addWithDebugValidation record its hash, so the recorded value reflects the model as the
     * controller took it.
     */
    @Override public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GenericButtonItem)) return false;
        if (!super.equals(o)) return false;
        GenericButtonItem that = (GenericButtonItem) o;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        // Click handlers are compared only by being null or not, so replacing one lambda with
        // another does not make two models unequal and on its own does not cause a rebind.
        if ((onClick == null) != (that.onClick == null)) return false;
        if (gravity != that.gravity) return false;
        if (highlight != that.highlight) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each constant zero term still multiplies the running hash by 31, so adding or removing
        // such a term changes every hash value even though it carries no state.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        // Mirrors equals: only the presence of a handler counts, not which one.
        result = 31 * result + (onClick != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + gravity;
        result = 31 * result + 0;
        result = 31 * result + (highlight ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The textColor, iconRes and bold entries are printed as fixed values rather than read
        // from fields.
        return "GenericButtonItem_{"
                + "text=" + text
                + ", textColor=" + null
                + ", iconRes=" + null
                + ", gravity=" + gravity
                + ", bold=" + false
                + ", highlight=" + highlight
                + "}"
                + super.toString();
    }

    @Override
    public final void unbind(GenericButtonItemBase.ButtonHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, GenericButtonItemBase.ButtonHolder holder, int position) {
        // Fails under Epoxy's debug validation when the hash differs from the one saved in addTo,
        // meaning a setter ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(GenericButtonItemBase.ButtonHolder holder, int position) {
        // Same check after bind, catching changes made by bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_generic_button;
    }

    @Override
    public final GenericButtonItem id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final GenericButtonItemBase.ButtonHolder createNewHolder(android.view.ViewParent parent) {
        return new GenericButtonItemBase.ButtonHolder();
    }

    public final GenericButtonItem addOption() {
        // Epoxy hashes the fixed string into the model id, so every model built with addOption
        // gets the same id.
        id("add_option");
        return this;
    }

    public final GenericButtonItem setOnClick(Function1<? super View, Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    public final GenericButtonItem alignStart() {
        onMutation();
        // Replaces the whole default, including CENTER_VERTICAL; bind ORs that flag back in, so
        // the text ends up start-aligned and still vertically centered.
        this.gravity = Gravity.START;
        return this;
    }

    public final GenericButtonItem setText(String text) {
        onMutation();
        this.text = text;
        return this;
    }
}
