/*
 * Epoxy model for the row that asks for more comments, built on LoadMoreCommentsBase, which owns
 * the fields and the binding. addLoadMore gives the model a fixed id, setDefaultText gives it its
 * label and setOnClick gives it a handler. The setters call onMutation first and return the model
 * for chaining. addTo records the hash and the bind hooks compare against it, so the model must
 * not change after being added.
 */
package app.ui.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LoadMoreCommentsItem extends LoadMoreCommentsBase implements GeneratedModel<LoadMoreCommentsBase.LoadMoreHolder> {

    /**
     * Adding first and then recording the hash means later checks compare against the model as the
     * controller received it.
     */
    @Override public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoadMoreCommentsItem)) return false;
        if (!super.equals(o)) return false;
        LoadMoreCommentsItem that = (LoadMoreCommentsItem) o;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        // Handlers count only by presence, so replacing one lambda with another does not by itself
        // make the models unequal or trigger a rebind.
        if ((onClick == null) != (that.onClick == null)) return false;
        if (gravity != that.gravity) return false;
        if (highlight != that.highlight) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        // Constant zero terms still multiply the running hash by 31 each, so their count affects
        // the result.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + gravity;
        result = 31 * result + 0;
        result = 31 * result + (highlight ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The label and the textColor, iconRes and bold entries are fixed text, not read from
        // fields.
        return "LoadMoreComments_{"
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
    public final void unbind(LoadMoreCommentsBase.LoadMoreHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, LoadMoreCommentsBase.LoadMoreHolder holder, int position) {
        // Fails under Epoxy's debug validation if the model changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(LoadMoreCommentsBase.LoadMoreHolder holder, int position) {
        // Same check after bind, catching changes made during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.layout_load_more_comments;
    }

    @Override
    public final LoadMoreCommentsItem id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final LoadMoreCommentsBase.LoadMoreHolder createNewHolder(android.view.ViewParent parent) {
        return new LoadMoreCommentsBase.LoadMoreHolder();
    }

    public final LoadMoreCommentsItem addLoadMore() {
        // Epoxy hashes the string into the model id, so every load-more row built this way has the
        // same id.
        id("load-more-comments");
        return this;
    }

    public final LoadMoreCommentsItem setOnClick(Function1<? super View, Unit> onClick) {
        // Calling onMutation before the write lets Epoxy's debug validation reject changes to a
        // model that was already added.
        onMutation();
        this.onClick = onClick;
        return this;
    }

    public final LoadMoreCommentsItem setDefaultText() {
        onMutation();
        // Unless this setter runs, text stays null, and bind then passes null to setText, which
        // shows empty text.
        this.text = "More comments";
        return this;
    }
}
