/*
 * Looks up a child view by a fixed ID inside a holder's bound view, serving as the initializer for
 * the lazy view delegates.
 */
package app.viewbinding;

import android.view.View;

import kotlin.jvm.functions.Function2;

import hl.i_2;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class ViewIdResolver extends Lambda implements Function2 {
    public final int viewId;

    public ViewIdResolver(int i) {
        super(2);
        this.viewId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewBindingModel viewBindingModel = (ViewBindingModel) obj;
        KProperty property = (KProperty) obj2;
        i_2.f(viewBindingModel, "holder");
        i_2.f(property, "prop");
        // The holder must already be bound, since getView throws otherwise.
        View findViewById = viewBindingModel.getView().findViewById(this.viewId);
        if (findViewById != null) {
            return findViewById;
        }
        // A missing ID 42 for property title gives "View ID 42 for 'title' not found."
        StringBuilder message = new StringBuilder("View ID ");
        message.append(this.viewId);
        message.append(" for '");
        message.append(property.getName());
        message.append("' not found.");
        throw new IllegalStateException(message.toString());
    }
}
