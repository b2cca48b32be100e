/*
 * Holds the change-PIN screen's views exactly as the constructor receives them. Nothing is
 * inflated, looked up or null-checked here. Callers read the public fields directly, and getRoot
 * returns the coordinator layout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_change_pin: the submit button, the three PIN inputs and the toolbar.
 */
public final class ActivityChangePinBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppCompatButton button;
    public final EditText confirmPinTextInput;
    public final EditText newPinTextInput;
    public final EditText oldPinTextInput;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are stored by position. The three EditText slots share a type, so swapping old,
     * new or confirm PIN at the call would still compile and file each input under the wrong name.
     */
    public ActivityChangePinBinding(CoordinatorLayout rootView, AppCompatButton button, EditText confirmPinTextInput,
            EditText newPinTextInput, EditText oldPinTextInput, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.confirmPinTextInput = confirmPinTextInput;
        this.newPinTextInput = newPinTextInput;
        this.oldPinTextInput = oldPinTextInput;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
