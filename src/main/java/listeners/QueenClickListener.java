package listeners;

import android.view.View;

import com.torbenex.live.features.account.ActivationActivity;
import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.torbenex.live.features.terms.TermsConditionsActivity;

import account.ui.ActivationCodeResendHandler;
import account.ui.ActivationLoadingCallback;
import app.image.PhotoPopupWindow;
import app.model3.Photo;
import app.ui.binding.ProfileActivityBinding;
import dialogs.ConfirmDialogFragment;
import app.ui.common.SimpleDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One click listener for many buttons (the shrinker merged their lambdas): caseId tells which
 * button it serves and target is the screen or dialog that owns it. Each area adds the cases its
 * call sites pass.
 */
public final class QueenClickListener implements View.OnClickListener {

    public final int caseId;
    public final Object target;

    public QueenClickListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 2: {
                // SimpleDialogFragment's button: the dialog closes and its callback, if any, runs.
                SimpleDialogFragment dialog = (SimpleDialogFragment) this.target;
                Function0<Unit> callback = dialog.callback;
                dialog.dismiss();
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 3: {
                // Activation: send the code again to the address the screen was opened with.
                ActivationActivity activity = (ActivationActivity) this.target;
                String email = activity.email == null ? "" : activity.email;
                activity.viewModel.getValue().resend(email, new ActivationLoadingCallback(activity),
                        new ActivationCodeResendHandler(activity));
                return;
            }
            case 5: {
                // Cents: the mentor-access button loads the packages with mentor access.
                ((com.torbenex.live.features.cents.PurchaseCentActivity) this.target).loadPurchases(true);
                return;
            }
            case 9: {
                // Explore: the legend campaign row opens the campaign ranking.
                navigation.ActivityLauncher.launch((com.torbenex.live.features.explore.activity.ExploreActivity) this.target,
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.torbenex.live.features.explore.activity.LegendCampaignActivity.class), false);
                return;
            }
            case 15: {
                // Terms: the user agrees; the session store keeps it and the screen closes.
                TermsConditionsActivity activity = (TermsConditionsActivity) this.target;
                activity.sessionStore.putFlag("terms", true);
                activity.finish();
                return;
            }
            case 8: {
                // My profile: the profile photo opens full screen (the user must be loaded and
                // have a photo).
                MyProfileActivity activity = (MyProfileActivity) this.target;
                Photo profile = activity.user.getProfile();
                String url = profile != null ? profile.getUrl() : null;
                if (url == null) {
                    return;
                }
                new PhotoPopupWindow(activity, ((ProfileActivityBinding) activity.getBinding()).profile, url, true);
                return;
            }
            case 16: {
                // Confirm dialog, right button: the callback hears onAction with the payload and
                // the dialog's tag, then the dialog closes.
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) this.target;
                if (dialog.callback != null) {
                    dialog.callback.onAction(dialog.payload, dialog.tag);
                }
                dialog.dismiss();
                return;
            }
            case 14: {
                // Story feed: the scroll-up button goes back to the first post.
                com.torbenex.live.features.story.fragments.PostFragment fragment = (com.torbenex.live.features.story.fragments.PostFragment) this.target;
                ((databinding.FragmentPostBinding) fragment.getBinding()).storyRecycler.scrollToPosition(0);
                return;
            }
            case 6: {
                // Millionaire characters: the queen was tapped.
                com.torbenex.live.features.chat.view.millionaire.MillionaireCharacterView characterView =
                        (com.torbenex.live.features.chat.view.millionaire.MillionaireCharacterView) this.target;
                characterView.onCharacterClick(view, "queen");
                return;
            }
            default:
                throw new IllegalStateException("QueenClickListener: no case " + this.caseId);
        }
    }
}
