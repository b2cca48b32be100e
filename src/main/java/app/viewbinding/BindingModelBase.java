/*
 * Epoxy model base that restricts its holder type to ViewBindingModel subclasses.
 */
package app.viewbinding;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class BindingModelBase<H extends ViewBindingModel> extends EpoxyModelWithHolder<H> {
}
