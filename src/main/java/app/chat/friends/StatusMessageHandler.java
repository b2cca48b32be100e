/*
 * Callback for a status-message update. On error it defers to the fragment's auth-result handling.
 * Otherwise it writes the message captured at construction into the view's status_message field
 * and toasts the reply string if one came back.
 */
package app.chat.friends;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.error.SmartError;

import com.torbenex.live.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StatusMessageHandler extends Lambda<Unit> implements Function2<String, SmartError, Unit> {
    public final String message;
    public final FriendsFragment fragment;
    /**
     * The view must contain a status_message field that is an AppCompatEditText, or the lookup or
     * cast fails.
     */
    public final View view;

    public StatusMessageHandler(FriendsFragment friendsFragment, View view, String str) {
        super(2);
        this.fragment = friendsFragment;
        this.view = view;
        this.message = str;
    }

    @Override
    public Unit invoke(String str, SmartError smartError) {
        String str2 = str;
        SmartError smartError2 = smartError;
        // With an error the field keeps its old text. Without one, the field gets the text
        // captured at construction rather than the reply, and the reply is only toasted.
        if (smartError2 != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError2);
        } else {
            ((AppCompatEditText) this.view.findViewById(R.id.status_message)).setText(this.message);
            FriendsFragment owner = this.fragment;
            int i = FriendsFragment.DEFAULT_INDEX;
            Objects.requireNonNull(owner);
            // A null reply skips the toast; the duration 0 is Toast.LENGTH_SHORT.
            if (str2 != null) {
                Toast.makeText(owner.requireContext(), str2, 0).show();
            }
        }
        return Unit.INSTANCE;
    }
}
