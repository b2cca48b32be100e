/*
 * Spinner selection listener that copies the selected item's text into the edit activity's gender
 * field.
 */
package app.profile.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.torbenex.live.features.profile.activity.ProfileEditActivity;

import app.ui.binding.ProfileEditBinding;

public final class ProfileEditSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditActivity activity;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public ProfileEditSpinnerListener(ProfileEditActivity profileEditActivity) {
        this.activity = profileEditActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ProfileEditActivity profileEditActivity = this.activity;
        // Reads the spinner's current selection through the binding and ignores the position
        // argument; a null selected item throws here.
        profileEditActivity.gender = ((ProfileEditBinding) profileEditActivity.getBinding()).spinner.getSelectedItem().toString();
    }
}
