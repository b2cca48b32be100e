/*
 * Callback that receives a message or an error. An error goes to FriendsFragment.handleAuthResult;
 * otherwise a non-null message is shown as a short toast (duration 0, Toast.LENGTH_SHORT).
 */
package app.chat.friends;

import android.widget.Toast;

import app.error.SmartError;

public final class ToastErrorHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<String, SmartError, kotlin.Unit> {
    public final FriendsFragment fragment;

    public ToastErrorHandler(FriendsFragment friendsFragment) {
        super(2);
        this.fragment = friendsFragment;
    }

    @Override
    public final kotlin.Unit invoke(String obj, SmartError obj2) {
        String str = (String) obj;
        SmartError smartError = (SmartError) obj2;
        // The error branch wins when both are present.
        if (smartError != null) {
            FriendsFragment.handleAuthResult(this.fragment, smartError);
        } else {
            FriendsFragment friendsFragment = this.fragment;
            int i = FriendsFragment.MARKER;
            // A null message with no error shows nothing.
            if (str != null) {
                Toast.makeText(friendsFragment.requireContext(), str, 0).show();
            }
        }
        return vk.k_2.a;
    }
}
