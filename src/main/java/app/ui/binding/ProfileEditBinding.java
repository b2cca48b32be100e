/*
 * Holds the edit-profile screen's views in public fields; the constructor stores its thirteen
 * arguments unchanged and getRoot returns the coordinator layout typed as View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_edit_profile: the editable fields, the photo and cover with their upload
 * buttons, the relationship spinner and the toolbar.
 */
public final class ProfileEditBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final EditText about;
    /**
     * birth and gender are EditTexts, so they take free text like the other fields; any date or
     * value checks must happen where the text is read.
     */
    public final EditText birth;
    public final SimpleDraweeView cover;
    public final EditText email;
    public final EditText gender;
    public final EditText name;
    public final EditText phone;
    public final SimpleDraweeView photo;
    public final FloatingActionButton coverUpload;
    public final FloatingActionButton photoUpload;
    /**
     * A Spinner shows nothing until an adapter is set on it.
     */
    public final Spinner spinner;
    public final MaterialToolbar toolbar;

    /**
     * Runs of same-typed arguments (EditText, SimpleDraweeView, FloatingActionButton) compile in
     * any order, so a swapped call binds the wrong field.
     */
    public ProfileEditBinding(CoordinatorLayout rootView, EditText about, EditText birth, SimpleDraweeView cover, EditText email, EditText gender, EditText name, EditText phone, SimpleDraweeView photo, FloatingActionButton coverUpload, FloatingActionButton photoUpload, Spinner spinner, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.about = about;
        this.birth = birth;
        this.cover = cover;
        this.email = email;
        this.gender = gender;
        this.name = name;
        this.phone = phone;
        this.photo = photo;
        this.coverUpload = coverUpload;
        this.photoUpload = photoUpload;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
