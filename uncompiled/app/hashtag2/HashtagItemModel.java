package app.hashtag2;

import android.view.View;

import app.hashtag.Hashtag;

import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import hl.i_2;

import a4.e_2;

import vk.k_2;

public final class HashtagItemModel extends HashtagItem implements u_2<HashtagItem.Holder> {
    @Override
    public final void c(m_2 modelCollector) {
        // The model is added before d runs on the collector.
        modelCollector.addInternal(this);
        d(modelCollector);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HashtagItemModel)) return false;
        if (!super.equals(obj)) return false;
        HashtagItemModel hashtagItemModel = (HashtagItemModel) obj;
        hashtagItemModel.getClass();
        Hashtag hashtag = this.hashtag;
        if (hashtag != null ? !hashtag.equals(hashtagItemModel.hashtag) : hashtagItemModel.hashtag != null) return false;
        // Listeners are compared only by whether they are null, so replacing one listener with
        // another does not count as a change.
        return (this.clickListener == null) == (hashtagItemModel.clickListener == null);
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with equals. With super hash 1, a null hashtag and a listener
        // present, the result is 887503682.
        int result = super.hashCode() * 31;
        Hashtag hashtag = this.hashtag;
        int hash = hashtag != null ? hashtag.hashCode() : 0;
        return (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + hash) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return e_2.f("AutocompleteHashtagItem_{hashtag=").append(this.hashtag).append("}").append(super.toString()).toString();
    }

    public final HashtagItemModel setHashtag(Hashtag hashtag) {
        // m() runs before each field change. New setters should keep that order.
        m();
        this.hashtag = hashtag;
        return this;
    }

    public final HashtagItemModel setClickListener(Function1<? super View, k_2> function1) {
        m();
        this.clickListener = function1;
        return this;
    }

    @Override
    public final int h() {
        return R.layout.item_autocomplete_hashtag;
    }

    @Override
    public final void j(long id) {
        super.j(id);
    }

    @Override
    public final void a(Object obj, int i) {
        Holder holder = (Holder) obj;
        // Reports a change made between adding and binding, using position i.
        r("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void b(int i, Object obj) {
        Holder holder = (Holder) obj;
        // Reports a change made while binding, using position i.
        r("The model was changed during the bind call.", i);
    }

    @Override
    public final void q(Object obj) {
        i_2.f((Holder) obj, "holder");
    }

    @Override
    public final p_2 t() {
        return new Holder();
    }

    @Override
    public final void q(p_2 p_2Var) {
        i_2.f((Holder) p_2Var, "holder");
    }
}
