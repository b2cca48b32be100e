/*
 * An abstract parcelable model that ties a type, subtype, state and action to an optional parent
 * item, child items, tags, aliases and an extra string. All of these are held in public mutable
 * fields.
 */
package app.model4;

import app.model.parcel.ParcelableAction;
import app.model.parcel.ParcelableCategory;
import app.model.parcel.ParcelableMenuItem;
import app.model.parcel.ParcelableShareTarget;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ActionStateItem<T extends ParcelableShareTarget, S extends ParcelableMenuItem, ST extends ParcelableCategory, A extends ParcelableAction, I extends ParcelableBase> extends ParcelableBase {
    public A action;
    public List<String> aliases;
    public String extra;
    public List<? extends I> items;
    public I parentItem;
    public ST state;
    public List<String> tags;
    public S subtype;
    public T type;

    /**
     * The parameter order differs from the field order, with action, state, subtype and type
     * first. Only those four are null-checked; the parent, extra and the three lists may be null.
     */
    public ActionStateItem(A a, ST st, S s, T t, I i, String str, List<? extends I> list, List<String> list2, List<String> list3) {
        super();
        Intrinsics.checkNotNullParameter(t, "type");
        Intrinsics.checkNotNullParameter(s, "subtype");
        Intrinsics.checkNotNullParameter(st, "state");
        Intrinsics.checkNotNullParameter(a, "action");
        this.type = t;
        this.subtype = s;
        this.state = st;
        this.action = a;
        this.parentItem = i;
        this.items = list;
        this.tags = list2;
        this.extra = str;
        this.aliases = list3;
    }

    public I getParentItem() {
        return this.parentItem;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so a clone shares the same lists and referenced
        // objects.
        return super.clone();
    }

    public String getExtra() {
        return this.extra;
    }
}
