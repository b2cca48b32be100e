/*
 * An Epoxy model that extends HashtagItem with chained setters, value equality, hashing and debug
 * validation. Each setter calls onMutation before writing. handlePreBind and handlePostBind check
 * that the model's state still matches what was recorded when it was added to the controller. If
 * it does not, they fail with the given message.
 */
package app.hashtag2;

import android.view.View;

import app.hashtag.Hashtag;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import hl.i_2;

import kotlin.Unit;

public final class HashtagItemModel extends HashtagItem implements GeneratedModel<HashtagItem.Holder> {
    @Override
    public final void addTo(EpoxyController modelCollector) {
        // The model is added before addWithDebugValidation runs on the collector.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HashtagItemModel)) return false;
        if (!super.equals(obj)) return false;
        HashtagItemModel hashtagItemModel = (HashtagItemModel) obj;
        hashtagItemModel.getClass();
        Hashtag hashtag = this.hashtag;
        // Hashtags compare with equals, and a null hashtag matches only another null.
        if (hashtag != null ? !hashtag.equals(hashtagItemModel.hashtag) : hashtagItemModel.hashtag != null) return false;
        // Listeners compare only by presence. Two models holding different non-null listeners are
        // equal, so replacing one listener with another is not seen as a change.
        return (this.clickListener == null) == (hashtagItemModel.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 31;
        Hashtag hashtag = this.hashtag;
        int hash = hashtag != null ? hashtag.hashCode() : 0;
        // The zero terms only multiply by 31, and listener presence counts as 1, matching equals.
        // Example: super hash 1, hashtag hash 0, listener set gives 31 → 31^5 = 28629151 → ×31 =
        // 887503681 → +1 = 887503682.
        return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + hash) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("AutocompleteHashtagItem_{hashtag=").append(this.hashtag).append("}").append(super.toString()).toString();
    }

    public final HashtagItemModel setHashtag(Hashtag hashtag) {
        // onMutation() runs before each field change. New setters should keep that order.
        onMutation();
        this.hashtag = hashtag;
        return this;
    }

    public final HashtagItemModel setClickListener(Function1<? super View, Unit> function1) {
        onMutation();
        this.clickListener = function1;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_autocomplete_hashtag;
    }

    @Override
    public final HashtagItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int i) {
        // Runs before bind and catches setter calls made after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Holder holder, int i) {
        // Runs after bind and catches setter calls made from inside bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public final void unbind(Holder holder) {
        // Nothing is cleared from the holder on unbind.
        i_2.f(holder, "holder");
    }
}
