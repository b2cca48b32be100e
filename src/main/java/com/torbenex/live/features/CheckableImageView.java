/*
 * Image view that keeps a checked flag, reports it through Checkable and adds the platform
 * state_checked to its drawable state while checked, so state-list drawables switch with it.
 * setChecked and toggle change the flag, refresh the drawable state and then call the optional
 * Kotlin listener with the new value.
 */
package com.torbenex.live.features;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function1;

import hl.i_2;

import kotlin.Unit;

public final class CheckableImageView extends AppCompatImageView implements Checkable {

    /**
     * Merged into the drawable state while the view is checked.
     */
    public static final int[] CHECKED_STATE_SET = new int[] {
            android.R.attr.state_checked
    };

    /**
     * Starts as true, so a new view draws as checked until setChecked(false) is called.
     */
    public boolean checked = true;
    public Function1<? super Boolean, Unit> checkedChangeListener;

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        i_2.f(context, "context");
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to append state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        i_2.e(drawableState, "drawableState");
        return drawableState;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value returns early, so setChecked(true) on a checked view neither redraws
        // nor calls the listener.
        if (this.checked == checked) return;

        this.checked = checked;
        refreshDrawableState();

        Function1<? super Boolean, Unit> listener = checkedChangeListener;
        if (listener != null) {
            listener.invoke(this.checked);
        }
    }

    public final void setOnCheckedChangeListener(Function1<? super Boolean, Unit> listener) {
        i_2.f(listener, "listener");
        this.checkedChangeListener = listener;
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }
}
