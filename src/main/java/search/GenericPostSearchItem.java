/*
 * Concrete Epoxy model for one post search row, drawn by BasePostSearchItem's bind with the
 * layout_search_post_people_item_list layout. It carries a second set of fields under other names.
 * addTo copies any of them that are set onto the base fields, then adds the model to the
 * controller with debug validation. equals and hashCode cover every bound field, so Epoxy's
 * diffing can tell which rows changed. The pre-bind and post-bind hooks check that the model was
 * not mutated after it was added.
 */
package search;

import android.view.View;
import android.view.ViewParent;

import app.model2.StringKey;
import app.text.TextBuilder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.torbenex.live.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GenericPostSearchItem extends BasePostSearchItem implements GeneratedModel<BasePostSearchItem.Holder> {

    public int getDefaultLayout() {
        return R.layout.layout_search_post_people_item_list;
    }

    /**
     * Returns this typed as GenericPostSearchItem, so the id call can be chained.
     */
    public GenericPostSearchItem id(long id) {
        super.id(id);
        return this;
    }

    /**
     * handOnDetailsFields runs before super.addTo and addWithDebugValidation, so both see the
     * final field values. addWithDebugValidation records the hashCode that the later bind checks
     * compare against.
     */
    public void addTo(EpoxyController epoxyController) {
        handOnDetailsFields();
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public Holder createNewHolder() {
        return new Holder();
    }

    /**
     * The parent is ignored; each call returns a fresh Holder.
     */
    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return createNewHolder();
    }

    /**
     * Compares every field bind shows, plus the state checked by super.equals. The click listener
     * counts only by whether it is set, so swapping one listener for another is not a change.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GenericPostSearchItem)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        GenericPostSearchItem genericPostSearchItem = (GenericPostSearchItem) object;
        genericPostSearchItem.getClass();
        StringKey titleKey = this.title;
        if (titleKey == null ? genericPostSearchItem.title != null : !titleKey.equals(genericPostSearchItem.title)) {
            return false;
        }
        StringKey descriptionKey = this.description;
        if (descriptionKey == null ? genericPostSearchItem.description != null : !descriptionKey.equals(genericPostSearchItem.description)) {
            return false;
        }
        String url = this.imageUrl;
        if (url == null ? genericPostSearchItem.imageUrl != null : !url.equals(genericPostSearchItem.imageUrl)) {
            return false;
        }
        String date = this.dateTime;
        if (date == null ? genericPostSearchItem.dateTime != null : !date.equals(genericPostSearchItem.dateTime)) {
            return false;
        }
        if (this.showRightIcon != genericPostSearchItem.showRightIcon) {
            return false;
        }
        String labelText = this.label;
        if (labelText == null ? genericPostSearchItem.label != null : !labelText.equals(genericPostSearchItem.label)) {
            return false;
        }
        String postCount = this.numberOfPost;
        if (postCount == null ? genericPostSearchItem.numberOfPost != null : !postCount.equals(genericPostSearchItem.numberOfPost)) {
            return false;
        }
        // Only null against non-null counts: two different set listeners compare equal here.
        return (this.onClickListener == null) == (genericPostSearchItem.onClickListener == null);
    }

    /**
     * Mirrors equals field by field. Starting from super.hashCode(), each step multiplies by 31
     * and adds one field's hash: 0 for null, and 1 for a true flag or a set listener. The zero
     * terms only add extra factors of 31. Changing any bound field normally changes the result,
     * and that is what the bind checks rely on.
     */
    public int hashCode() {
        int result = super.hashCode();
        int listenerHash = 0;
        int base = (result * 31) + 0;
        int padded = (((base * 31) + 0) * 31 + 0) * 31 + 0;
        StringKey titleKey = this.title;
        int titleHash = (padded * 31) + (titleKey != null ? titleKey.hash : 0);
        StringKey descriptionKey = this.description;
        int descriptionHash = ((titleHash * 31) + (descriptionKey == null ? 0 : descriptionKey.hash)) * 31;
        String url = this.imageUrl;
        int urlHash = (descriptionHash + (url==null? 0 : url.hashCode()))* 31;
        String date = this.dateTime;
        int dateHash = ((urlHash + (date==null? 0 : date.hashCode()))* 31);
        boolean rightIcon = this.showRightIcon;
        int iconHash = (dateHash + (rightIcon ? 1 : 0)) * 31;
        String labelText = this.label;
        int labelHash = (iconHash + (labelText == null ? 0 : labelText.hashCode())) * 31;
        String postCount = this.numberOfPost;
        int postCountHash = (labelHash + (postCount != null ? postCount.hashCode() : 0)) * 31;
        if (this.onClickListener != null) {
            listenerHash = 1;
        }
        return postCountHash + listenerHash;
    }

    /**
     * The click listener is left out of the text.
     */
    public String toString() {
        StringBuilder builder = TextBuilder.of("GenericPostSearchItem_{title=").append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", dateTime=");
        builder.append(this.dateTime);
        builder.append(", showRightIcon=");
        builder.append(this.showRightIcon);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", numberOfPost=");
        builder.append(this.numberOfPost);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public void a(Object object, int position) {
        // Epoxy throws here if hashCode now differs from the value recorded when the model was
        // added. Any bound field written after addTo therefore fails with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void b(int position, Object object) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /** Epoxy's check before binding: a. */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
        a(object, position);
    }

    /** Epoxy's check after binding: b. */
    @Override
    public void handlePostBind(Holder object, int position) {
        b(position, object);
    }

    @Override
    public void unbind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    // SearchPostDetailsController sets its rows under these names. addTo hands each one that is set
    // on to the field bind, equals and hashCode read, before the model is added.
    public StringKey username;
    /**
     * Each of these replaces its base field only when set.
     */
    public StringKey content;
    public String createdAt;
    public boolean highlighted;
    public String level;
    public String postCount;
    public Function1<? super View, Unit> clickListener;

    /** Epoxy's onMutation under the name SearchPostDetailsController calls before each write. */
    public final void assertNotAdded() {
        onMutation();
    }

    /**
     * Runs on each addTo. A null or false field leaves its base field untouched, so highlighted
     * can switch showRightIcon on but never off.
     */
    private void handOnDetailsFields() {
        if (this.username != null) {
            this.title = this.username;
        }
        if (this.content != null) {
            this.description = this.content;
        }
        if (this.createdAt != null) {
            this.dateTime = this.createdAt;
        }
        if (this.highlighted) {
            this.showRightIcon = true;
        }
        if (this.level != null) {
            this.label = this.level;
        }
        if (this.postCount != null) {
            this.numberOfPost = this.postCount;
        }
        if (this.clickListener != null) {
            this.onClickListener = this.clickListener;
        }
    }

    /**
     * Epoxy's onMutation (protected there) for the search controllers, which call it before each
     * field write; a zero-argument call from another package resolves to this.
     */
    public final void onMutation(Object... unused) {
        super.onMutation();
    }
}
