/*
 * Epoxy model for a list row with a title and an optional clickable subtitle, built on
 * GenericListItemBase, which owns the fields and the binding. Setters call onMutation before
 * writing and return the model for chaining. Once the model is passed to addTo, its hash is
 * recorded, and the pre- and post-bind hooks compare against it, so the model must not change
 * afterwards. equals and hashCode decide whether Epoxy rebinds the row.
 */
package app.ui.items;

import app.model2.StringKey;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.torbenex.live.R;

public final class GenericListItem extends GenericListItemBase implements GeneratedModel<GenericListItemBase.GenericListItemHolder> {

    /**
     * Adding first and then recording the hash means the recorded value reflects the model as it
     * was when the controller took it.
     */
    @Override public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GenericListItem)) return false;
        if (!super.equals(o)) return false;
        GenericListItem that = (GenericListItem) o;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        // Only whether a handler exists is compared, so two rows with different lambdas but the
        // same title and visibility are equal, and swapping the handler alone does not trigger a
        // rebind.
        if ((onClick == null) != (that.onClick == null)) return false;
        if (subtitleVisibility != that.subtitleVisibility) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Each zero term still multiplies the running hash by 31, so their number shapes the final
        // value.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        StringKey title = this.title;
        // Uses the key's hash field, while equals uses the key's equals method; a null title
        // contributes 0 here.
        result = 31 * result + (title != null ? title.hash : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        result = 31 * result + (subtitleVisibility ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "GenericListItem_{"
                + "title=" + title
                + ", subtitleVisibility=" + subtitleVisibility
                + "}"
                + super.toString();
    }

    @Override
    public final void unbind(GenericListItemBase.GenericListItemHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, GenericListItemBase.GenericListItemHolder holder, int position) {
        // Fails under Epoxy's debug validation when a setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(GenericListItemBase.GenericListItemHolder holder, int position) {
        // Same check after bind, catching changes made during bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.layout_generic_list_item;
    }

    @Override
    public final GenericListItem id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final GenericListItemBase.GenericListItemHolder createNewHolder(android.view.ViewParent parent) {
        return new GenericListItemBase.GenericListItemHolder();
    }

    public final GenericListItem showSubtitle() {
        onMutation();
        // Visibility starts false in the base class; this is the only setter shown that changes
        // it.
        this.subtitleVisibility = true;
        return this;
    }

    public final GenericListItem setTitle(StringKey title) {
        onMutation();
        this.title = title;
        return this;
    }

    /**
     * The search controllers set a section header's text under this name: the header text is the
     * row's title (the subtitle view is the header's "see more" click target).
     */
    public final GenericListItem setSubtitle(StringKey subtitle) {
        return setTitle(subtitle);
    }

    /**
     * Epoxy's onMutation (protected there) for the search controllers, which call it before each
     * field write; a zero-argument call from another package resolves to this.
     */
    public final void onMutation(Object... unused) {
        super.onMutation();
    }
}
