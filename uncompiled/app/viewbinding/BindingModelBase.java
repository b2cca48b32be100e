package app.viewbinding;

import com.airbnb.epoxy.r_2;

/**
 * Limits holders to ViewBindingModel subclasses and adds no members of its own.
 */
public abstract class BindingModelBase<H extends ViewBindingModel> extends r_2<H> {
}
