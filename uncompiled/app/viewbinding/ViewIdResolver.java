package app.viewbinding;

import android.view.View;

import gl.p_2;

import hl.i_2;
import hl.j_2;

import ml.f_2;

public final class ViewIdResolver extends j_2 implements p_2 {
    public final int viewId;

    public ViewIdResolver(int i) {
        // The arity passed to the superclass matches the two-argument invoke below.
        super(2);
        this.viewId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewBindingModel viewBindingModel = (ViewBindingModel) obj;
        f_2 property = (f_2) obj2;
        i_2.f(viewBindingModel, "holder");
        i_2.f(property, "prop");
        // Searches only under the model's stored view, so the model must already be bound.
        View findViewById = viewBindingModel.getView().findViewById(this.viewId);
        if (findViewById != null) {
            return findViewById;
        }
        // A missing id throws rather than returning null. For example, id 42 for title gives "View
        // ID 42 for 'title' not found."
        StringBuilder message = a4.e_2.f("View ID ");
        message.append(this.viewId);
        message.append(" for '");
        message.append(property.getName());
        message.append("' not found.");
        throw new IllegalStateException(message.toString());
    }
}
