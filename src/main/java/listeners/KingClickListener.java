package listeners;

import android.view.View;

import com.torbenex.live.features.account.ActivationActivity;
import com.torbenex.live.features.account.ForgotPasswordActivity;
import com.torbenex.live.features.account.vm.AccountViewModel;
import com.torbenex.live.features.friends.activity.SearchFriendsActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;

import account.ui.ActivationLoadingHandler;
import account.ui.ActivationVerifyHandler;
import account.ui.ForgotPasswordLoadingObserver;
import account.ui.ForgotPasswordUpdateHandler;
import account2.ActivateCoroutineKt;
import account2.UpdatePasswordCoroutineKt;
import app.image.PhotoPopupWindow;
import app.model3.Photo;
import app.ui.binding.ForgotPasswordBinding;
import app.ui.binding.SearchFriendsBinding;
import app.ui.common.BaseCardDialog;
import binding.ActivityActivationBinding;
import databinding.ActivityProfileFriendBinding;
import dialogs.ConfirmDialogFragment;
import extensions.AndroidExtensions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One click listener for many buttons (the shrinker merged their lambdas): caseId tells which
 * button it serves and target is the screen or dialog that owns it. Each area adds the cases its
 * call sites pass.
 */
public final class KingClickListener implements View.OnClickListener {

    public final int caseId;
    public final Object target;

    public KingClickListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 1: {
                // Card dialog's negative button: the listener hears of it, then the dialog closes
                // (the positive button is ActionClickListener case 0).
                BaseCardDialog dialog = (BaseCardDialog) this.target;
                BaseCardDialog.CardDialogListener listener = dialog.getListener();
                if (listener != null) {
                    listener.onNegativeClick(dialog.item, dialog.payload);
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                // Activation: verify the typed code (account2/ActivateCoroutine).
                ActivationActivity activity = (ActivationActivity) this.target;
                String token = AndroidExtensions.string(((ActivityActivationBinding) activity.getBinding()).codeEditText);
                AccountViewModel viewModel = activity.viewModel.getValue();
                BuildersKt.launch(viewModel.viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ActivateCoroutineKt.activate(viewModel, token,
                                new ActivationLoadingHandler(activity), new ActivationVerifyHandler(activity), continuation));
                return;
            }
            case 3: {
                // Forgot password: set the new password with the mailed token
                // (account2/UpdatePasswordCoroutine).
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                ForgotPasswordBinding views = (ForgotPasswordBinding) activity.getBinding();
                String token = AndroidExtensions.string(views.tokenEditText);
                String password = AndroidExtensions.string(views.passwordEditText);
                String confirmPassword = AndroidExtensions.string(views.confirmPasswordEditText);
                AccountViewModel viewModel = (AccountViewModel) activity.viewModel.getValue();
                BuildersKt.launch(viewModel.viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> UpdatePasswordCoroutineKt.updatePassword(viewModel, token, password,
                                confirmPassword, new ForgotPasswordLoadingObserver(activity),
                                new ForgotPasswordUpdateHandler(activity), continuation));
                return;
            }
            case 6: {
                // Search friends: the close button empties the search box.
                SearchFriendsActivity activity = (SearchFriendsActivity) this.target;
                ((SearchFriendsBinding) activity.getBinding()).inputSearch.setText("");
                return;
            }
            case 7: {
                // A friend's profile: the cover opens full screen (the user must be loaded and have
                // a cover).
                ProfileFriendActivity activity = (ProfileFriendActivity) this.target;
                Photo cover = activity.user.getCover();
                String url = cover != null ? cover.getUrl() : null;
                if (url == null) {
                    return;
                }
                new PhotoPopupWindow(activity, ((ActivityProfileFriendBinding) activity.getBinding()).cover, url, true);
                return;
            }
            case 12: {
                // Confirm dialog, left button: the callback hears onConfirm with the dialog's tag,
                // then the dialog closes.
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) this.target;
                if (dialog.callback != null) {
                    dialog.callback.onConfirm(dialog.tag);
                }
                dialog.dismiss();
                return;
            }
            case 9: {
                // Poll row: the author's name opens the author's profile.
                app.feed.viewholder.PollViewHolder holder = (app.feed.viewholder.PollViewHolder) this.target;
                app.model3.User2 user = holder.getItem().getUser();
                holder.listener.onPostIdSelected(user != null ? user.getUsername() : null);
                return;
            }
            case 10: {
                // Delete-story dialog: "Yes" hands the story id to the callback and closes.
                stories.DeleteStoryDialogFragment dialog = (stories.DeleteStoryDialogFragment) this.target;
                dialog.callback.onResult(dialog.storyId);
                dialog.dismiss();
                return;
            }
            case 4: {
                // Open-link dialog, right button: the listener gets the link, then the dialog
                // closes (the left button is ActionClickListener case 2).
                app.dialog.ConfirmOpenLinkDialog dialog = (app.dialog.ConfirmOpenLinkDialog) this.target;
                dialog.clickListener.onLinkConfirmed(dialog.url);
                dialog.dismiss();
                return;
            }
            case 5: {
                // Millionaire characters: the king was tapped.
                com.torbenex.live.features.chat.view.millionaire.MillionaireCharacterView characterView =
                        (com.torbenex.live.features.chat.view.millionaire.MillionaireCharacterView) this.target;
                characterView.onCharacterClick(view, "king");
                return;
            }
            default:
                throw new IllegalStateException("KingClickListener: no case " + this.caseId);
        }
    }
}
