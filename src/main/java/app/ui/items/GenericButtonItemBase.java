/*
 * Holds the state of the generic button row and writes it onto a MaterialButton when Epoxy binds
 * the row. ButtonHolder reaches that button through a view delegate paired with the Kotlin
 * property reference kept in its static delegates array.
 */
package app.ui.items;

import app.viewbinding.BindingModelBase;
import app.viewbinding.ViewBindingModel;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import extensions.ViewExtensions;

/**
 * [GenericButtonItem]
 *
 * Generic button item
 */
public abstract class GenericButtonItemBase extends BindingModelBase<GenericButtonItemBase.ButtonHolder> {

    public String text;

    public Function1<? super View, Unit> onClick;

    /**
     * The default centers the text both ways; alignStart in GenericButtonItem overwrites it with
     * START.
     */
    public int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

    public boolean highlight = true;


    @Override
    public final void bind(ButtonHolder holder) {
        hn.a_2.a.a("Generic Button Item Bound");

        holder.getButton().setText(text);
        // CENTER_VERTICAL is always added, so vertical centering holds whatever horizontal gravity
        // the field carries.
        holder.getButton().setGravity(gravity | Gravity.CENTER_VERTICAL);

        // Resetting to the default typeface in plain style clears any bold or italic that a
        // recycled button may still carry from an earlier binding.
        holder.getButton().setTypeface(null, Typeface.NORMAL);

        ViewExtensions.onClick(holder.getButton(), onClick);
    }

    public static final class ButtonHolder extends ViewBindingModel {
        public static final kotlin.reflect.KProperty<Object>[] delegates;
        /**
         * The delegate resolves the view with this id; getButton pairs it with delegates[0], the
         * only entry the static block creates.
         */
        public final ViewDelegate buttonView = bindView(R.id.itemGenericItemButton);

        // Property references used by the view delegate
        static {
            kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
            PropertyReference1Impl buttonProperty = new PropertyReference1Impl(ButtonHolder.class, "button", "getButton()Lcom/google/android/material/button/MaterialButton;", 0);
            Reflection.property1(buttonProperty);
            properties[0] = buttonProperty;
            delegates = properties;
        }

        public final MaterialButton getButton() { return (MaterialButton) buttonView.getValue(this, delegates[0]); }
    }
}
