/*
 * Handles an edit of the status message. It sends the new text to the user view model's
 * updateStatusMessage, with BooleanNoOp as the progress callback and a StatusMessageHandler
 * carrying the fragment, the edited view and the text. Exceptions from the view model are
 * swallowed.
 */
package app.chat.friends;

import android.view.View;

import com.torbenex.live.features.user.viewmodel.UserViewModel;

public final class StatusMessageChangeHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public StatusMessageChangeHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onStatusMessageChanged", "onStatusMessageChanged(Landroid/view/View;Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        // Unlike the view, the text gets no check here and can reach the view model as null.
        String str = (String) obj2;
        hl.i_2.f(view, "p0");
        FriendsFragment friendsFragment = (FriendsFragment) this.receiver;
        BooleanNoOp booleanNoOp = BooleanNoOp.INSTANCE;
        StatusMessageHandler statusMessageHandler = new StatusMessageHandler(friendsFragment, view, str);
        try {
            UserViewModel userViewModel = friendsFragment.getUserViewModel();
            hl.i_2.f(booleanNoOp, "progress");
            userViewModel.updateStatusMessage(booleanNoOp, str, statusMessageHandler);
        } catch (Exception unused) {
        }
        return vk.k_2.a;
    }
}
