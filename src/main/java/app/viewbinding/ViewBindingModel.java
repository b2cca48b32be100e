/*
 * Epoxy holder that keeps the item view passed to bindView(View), plus a static bindView(int) that
 * builds lazy delegates. On first read a delegate looks a child up by ID through ViewIdResolver
 * and then caches it. Delegates must not be read before Epoxy binds the view, since getView throws
 * while none is set.
 */
package app.viewbinding;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import hl.i_2;

import kotlin.reflect.KProperty;

public abstract class ViewBindingModel extends EpoxyHolder {
    /**
     * Null until bindView(View) runs; read through getView.
     */
    public View view;

    public static ViewDelegate bindView(int i) {
        return new ViewDelegate(new ViewIdResolver(i));
    }

    @Override
    public final void bindView(View view2) {
        i_2.f(view2, "itemView");
        this.view = view2;
    }

    public final View getView() {
        View view2 = this.view;
        if (view2 != null) {
            return view2;
        }
        i_2.l("view");
        throw null;
    }

    // Resolves the view lazily on first access and caches it.
    public static final class ViewDelegate<V> {
        public Object value;
        public final kotlin.jvm.functions.Function2<ViewBindingModel, KProperty<?>, V> initializer;

        public ViewDelegate(ViewIdResolver viewIdResolver) {
            // The resolver is kept as a plain two-argument function of holder and property.
            this.initializer = (kotlin.jvm.functions.Function2<ViewBindingModel, KProperty<?>, V>) viewIdResolver;
            this.value = Uninitialized.INSTANCE;
        }

        public final Object getValue(Object obj, KProperty property) {
            ViewBindingModel viewBindingModel = (ViewBindingModel) obj;
            i_2.f(viewBindingModel, "thisRef");
            i_2.f(property, "property");
            // The sentinel, not null, marks the unresolved state, so a successful lookup is never
            // repeated.
            if (i_2.a(this.value, Uninitialized.INSTANCE)) {
                this.value = this.initializer.invoke(viewBindingModel, property);
            }
            return this.value;
        }

        public static final class Uninitialized {
            public static final Uninitialized INSTANCE = new Uninitialized();
        }
    }
}
