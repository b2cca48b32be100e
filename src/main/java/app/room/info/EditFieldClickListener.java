package app.room.info;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

/**
 * Edit button of one field of the room-info form: 0 is the owner field, 1 the lock level. The
 * field is enabled, the caret put after its text, and the keyboard shown for it.
 */
public final class EditFieldClickListener implements View.OnClickListener {
    public final EditRoomInfoActivity activity;
    public final int field;

    public EditFieldClickListener(EditRoomInfoActivity editRoomInfoActivity, int field) {
        this.activity = editRoomInfoActivity;
        this.field = field;
    }

    @Override
    public final void onClick(View view) {
        EditText editText;
        switch (this.field) {
            case 0:
                editText = EditRoomInfoActivity.bindingOf(this.activity).ownerEditText;
                break;
            default:
                editText = EditRoomInfoActivity.bindingOf(this.activity).lockLevelEditText;
                break;
        }
        editText.setEnabled(true);
        CharSequence text = editText.getText();
        if (text != null) {
            editText.setSelection(text.length());
        }
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
