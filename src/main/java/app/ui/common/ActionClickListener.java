/*
 * Runs one of fifteen click actions, chosen by the type number fixed at construction and applied
 * to the target object cast to the class that type expects. A caller builds an instance with a
 * type and the object the action needs and sets it as a view's click listener; for example
 * BaseCardDialog passes 0 and itself for its positive button. Cases 0 to 13 each cast to one
 * class, and every other type number falls to the reaction branch. Each branch reads the target's
 * bindings, listeners or view model, performs its one action and returns.
 */
package app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import account.ui.ForgotPasswordLoadingListener;
import account.ui.ForgotPasswordResetHandler;
import account2.ResetPasswordCoroutineKt;
import app.chat.ChatEventHandler;
import app.comment2.CommentMentions;
import app.content.ContentItem;
import app.dialog.ConfirmOpenLinkDialog;
import app.feed.viewholder.PostViewHolder2;
import app.image.PhotoPopupWindow;
import app.model3.Photo;
import app.model3.User2;
import app.reactions.ReactionItem;
import app.story.posts2.CommentReactionSelected;
import app.ui.EmailItem;
import app.ui.EmailListController;
import app.ui.binding.ActivityChatRoomSearchBinding;
import app.ui.binding.ActivityCommentBinding;
import app.ui.binding.EditRoomInfoBinding;
import app.ui.binding.ForgotPasswordBinding;
import app.ui.binding.GiftLeaderBoardBinding;
import app.ui.binding.ProfileFriendBinding;
import chat.reaction.ReactionAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;
import com.torbenex.live.features.account.ForgotPasswordActivity;
import com.torbenex.live.features.account.vm.AccountViewModel;
import com.torbenex.live.features.chat.view.millionaire.WheelGameSegmentView;
import com.torbenex.live.features.chat.view.twentynine.TwentyNineFlipperView;
import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity;
import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.torbenex.live.features.profile.activity.ProfileFriendActivity;
import com.torbenex.live.features.room.info.EditRoomInfoActivity;
import com.torbenex.live.features.room.search.ChatRoomSearchActivity;
import com.torbenex.live.features.story.activity.CommentActivity;
import com.torbenex.live.features.story.activity.PostActivity;
import hl.Intrinsics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.leaderboard.AdapterSetup;
import kotlin.text.StringsKt;
import chat.listener.ReactionClickListener;
import stories.DeleteStoryDialogFragment;

// The type selects which click action runs against the target.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed for the instance's life; 0 to 13 pick a named case, and any other value, negative ones
     * included, runs the default reaction branch.
     */
    public final int type;
    /**
     * Its runtime class must match the case the type selects, since each branch casts it first; a
     * mismatch throws ClassCastException before any action runs.
     */
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Positive button of a BaseCardDialog: the dialog's item and payload go back to its
            // listener unchanged, then the dialog closes.
            case 0:
                BaseCardDialog baseCardDialog = (BaseCardDialog) this.target;
                Intrinsics.f(baseCardDialog, "this$0");
                BaseCardDialog.CardDialogListener listener = baseCardDialog.getListener();
                if (listener != null) {
                    // With no listener the callback is skipped, but dismiss below still runs, so
                    // the card closes on this click either way.
                    listener.onPositiveClick(baseCardDialog.item, baseCardDialog.payload);
                }
                baseCardDialog.dismiss();
                return;
            case 1:
                // Forgot-password submit: validates the username field, then starts the reset
                // request through the activity's AccountViewModel.
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) this.target;
                int forgotPasswordState = ForgotPasswordActivity.DEFAULT_STATE;
                Intrinsics.f(forgotPasswordActivity, "this$0");
                String username = q4.f_2.A(((ForgotPasswordBinding) forgotPasswordActivity.getBinding()).usernameEditText);
                // Only a zero-length string counts as missing; in that case the layout shows the
                // error text and icon, and no request is sent.
                boolean isEmpty = username.length() == 0;
                TextInputLayout textInputLayout = ((ForgotPasswordBinding) forgotPasswordActivity.getBinding()).usernameLayout;
                if (isEmpty) {
                    textInputLayout.setError("Username is required!");
                    ((ForgotPasswordBinding) forgotPasswordActivity.getBinding()).usernameLayout.setErrorIconDrawable(R.drawable.ic_field_error);
                    return;
                }
                // Clearing the error first removes a message left by an earlier empty attempt
                // before the request starts.
                textInputLayout.setError(null);
                AccountViewModel accountViewModel = (AccountViewModel) forgotPasswordActivity.viewModel.getValue();
                ForgotPasswordLoadingListener forgotPasswordLoadingListener = new ForgotPasswordLoadingListener(forgotPasswordActivity);
                ForgotPasswordResetHandler forgotPasswordResetHandler = new ForgotPasswordResetHandler(forgotPasswordActivity);
                accountViewModel.getClass();
                // Passes the view model's scope and a lambda to t4.a_2.n0; the lambda calls
                // ResetPasswordCoroutineKt.resetPassword with the username and the two listeners
                // built above from this activity.
                t4.a_2.n0(accountViewModel.viewModelScope, null, 0, (scope, continuation) -> ResetPasswordCoroutineKt.resetPassword(accountViewModel, username, forgotPasswordLoadingListener, forgotPasswordResetHandler, continuation), 3);
                return;
            case 2:
                // Cancel of the link confirmation: it only closes the dialog, so no link is opened
                // from this branch.
                DialogFragment openLinkDialog = (ConfirmOpenLinkDialog) this.target;
                int openLinkFlag = ConfirmOpenLinkDialog.INITIAL_FLAG;
                Intrinsics.f(openLinkDialog, "this$0");
                openLinkDialog.dismiss();
                return;
            case 3:
                WheelGameSegmentView wheelGameSegmentView = (WheelGameSegmentView) this.target;
                int segmentIndex = WheelGameSegmentView.ZERO_INDEX;
                Intrinsics.f(wheelGameSegmentView, "this$0");
                Intrinsics.e(view, "it");
                // Forwards the clicked view with the fixed key five, whichever view the listener
                // was set on.
                wheelGameSegmentView.onSegmentClick(view, "five");
                return;
            case 4:
                TwentyNineFlipperView twentyNineFlipperView = (TwentyNineFlipperView) this.target;
                int flipperState = TwentyNineFlipperView.DEFAULT_STATE;
                Intrinsics.f(twentyNineFlipperView, "this$0");
                // A null listener makes the click do nothing; otherwise the listener is cast to
                // ChatEventHandler, so a listener of another class fails here before the call
                // command is sent.
                TwentyNineFlipperView.Listener flipperListener = twentyNineFlipperView.listener;
                if (flipperListener != null) {
                    ((ChatEventHandler) flipperListener).handleCommand("call");
                    return;
                }
                return;
            case 5:
                EmailItem emailItem = (EmailItem) this.target;
                Intrinsics.f(emailItem, "this$0");
                // Email row long-press action: hands the row's stored position and the row itself
                // to the controller listener, and does nothing without a listener.
                EmailListController.Listener emailListener = emailItem.listener;
                if (emailListener != null) {
                    Integer position = emailItem.position;
                    Intrinsics.c(position);
                    emailListener.onEmailLongClick(position, emailItem);
                    return;
                }
                return;
            case 6:
                GiftLeaderBoardActivity giftLeaderBoardActivity = (GiftLeaderBoardActivity) this.target;
                int leaderBoardIndex = GiftLeaderBoardActivity.DEFAULT_INDEX;
                Intrinsics.f(giftLeaderBoardActivity, "this$0");
                ImageButton imageButton = ((GiftLeaderBoardBinding) giftLeaderBoardActivity.getBinding()).campaignArrowButton;
                Intrinsics.e(imageButton, "views.campaignArrowButton");
                Intrinsics.e(((GiftLeaderBoardBinding) giftLeaderBoardActivity.getBinding()).campaignGiftFrameLayout, "views.campaignGiftFrameLayout");
                RecyclerView recyclerView = ((GiftLeaderBoardBinding) giftLeaderBoardActivity.getBinding()).campaignGiftRankRecyclerView;
                Intrinsics.e(recyclerView, "views.campaignGiftRankRecyclerView");
                AdapterSetup languageData = giftLeaderBoardActivity.campaignGiftAdapter;
                if (languageData != null) {
                    // Toggles the campaign gift section using the arrow button, the rank list and
                    // the adapter's current item count, so the toggle sees the rows present at
                    // click time.
                    GiftLeaderBoardActivity.toggleExpansion(imageButton, recyclerView, languageData.fastAdapter.getItemCount());
                    return;
                } else {
                    // When campaignGiftAdapter is still null the branch ends in throw null and
                    // nothing is toggled.
                    Intrinsics.l("campaignAdapter");
                    throw null;
                }
            case 7:
                MyProfileActivity myProfileActivity = (MyProfileActivity) this.target;
                int profileState = MyProfileActivity.DEFAULT_STATE;
                Intrinsics.f(myProfileActivity, "this$0");
                // Opens PostActivity from the profile screen with ACTION_SHOW_OWN_POST_FRAGMENT
                // set to 1 as an int extra.
                Intent intent = new Intent(myProfileActivity, PostActivity.class);
                intent.putExtra("ACTION_SHOW_OWN_POST_FRAGMENT", 1);
                myProfileActivity.startActivity(intent);
                return;
            case 8:
                ProfileFriendActivity profileFriendActivity = (ProfileFriendActivity) this.target;
                Intrinsics.f(profileFriendActivity, "this$0");
                SimpleDraweeView simpleDraweeView = ((ProfileFriendBinding) profileFriendActivity.getBinding()).profile;
                Intrinsics.e(simpleDraweeView, "views.profile");
                // The user field must be set before this click: a null user ends in throw null,
                // while a user without a profile photo or photo URL makes the click do nothing.
                User2 user2 = profileFriendActivity.user;
                if (user2 == null) {
                    Intrinsics.l("user");
                    throw null;
                }
                Photo profile = user2.getProfile();
                String url = profile != null ? profile.getUrl() : null;
                if (url == null) {
                    return;
                }
                Intrinsics.c(url);
                new PhotoPopupWindow(profileFriendActivity, simpleDraweeView, url, true);
                return;
            case 9:
                // Room description edit: the field is enabled, its cursor moved to the end, focus
                // requested and the keyboard shown, in that order.
                EditRoomInfoActivity editRoomInfoActivity = (EditRoomInfoActivity) this.target;
                int roomInfoValue = EditRoomInfoActivity.DEFAULT_VALUE7;
                Intrinsics.f(editRoomInfoActivity, "this$0");
                ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).descriptionEditText.setEnabled(true);
                CharSequence text = ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).descriptionEditText.getText();
                if (text != null) {
                    // Reached only for non-null text; the cursor goes after the last character so
                    // typing continues the existing text, for example a 12-character description
                    // gives setSelection(12).
                    int length = text.length();
                    ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).descriptionEditText.setSelection(length);
                }
                ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).descriptionEditText.requestFocus();
                // Focus was requested just above, before showSoftInput, which opens the keyboard
                // for the view that holds focus.
                AppCompatEditText appCompatEditText = ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).descriptionEditText;
                Intrinsics.e(appCompatEditText, "views.descriptionEditText");
                ((InputMethodManager) appCompatEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(appCompatEditText, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 10:
                // Clear button of room search: empties the search input by setting an empty
                // string.
                ChatRoomSearchActivity chatRoomSearchActivity = (ChatRoomSearchActivity) this.target;
                Intrinsics.f(chatRoomSearchActivity, "this$0");
                ((ActivityChatRoomSearchBinding) chatRoomSearchActivity.getBinding()).searchInput.setText("");
                return;
            case 11:
                CommentActivity commentActivity = (CommentActivity) this.target;
                Intrinsics.f(commentActivity, "this$0");
                // Comment send: trims the input, tags it as a rich link when it begins with a web
                // address, and posts nothing if the trimmed text is blank.
                String commentText = StringsKt.trim((CharSequence) String.valueOf(((ActivityCommentBinding) commentActivity.getViews()).commentInputEditText.getText())).toString();
                Intrinsics.f(commentText, "<this>");
                Pattern pattern = Pattern.compile("^(https://www.|http://www\\.|https://|http://)[a-zA-Z0-9]{2,}(\\.[a-zA-Z0-9]{2,})(\\.[a-zA-Z0-9]{2,})?");
                Matcher matcher = pattern.matcher(commentText);
                Intrinsics.e(matcher, "p.matcher(this)");
                String contentType = null;
                if (matcher.find()) {
                    contentType = "rich_link";
                }
                // The blank check runs after the match, so a blank comment returns without being
                // posted.
                if (StringsKt.isBlank(commentText)) {
                    return;
                }
                // Wraps the text and its content type, rich_link or null, in a ContentItem inside
                // CommentMentions and a CommentReactionSelected bound to this activity, and hands
                // that with the story view model to t4.a_2.R0.
                t4.a_2.R0(commentActivity.getStoryViewModel(), new CommentReactionSelected(commentActivity, new CommentMentions(new ContentItem(commentText, contentType), null, 2, null)));
                return;
            case 12:
                PostViewHolder2 postViewHolder2 = (PostViewHolder2) this.target;
                int holderValue = PostViewHolder2.ZERO;
                Intrinsics.f(postViewHolder2, "this$0");
                // Post row click: reports the id of the item this holder shows, read at click time
                // rather than when the listener was made.
                postViewHolder2.listener.onPostIdSelected(postViewHolder2.getItem().getId());
                return;
            case 13:
                DialogFragment storyDialog = (DeleteStoryDialogFragment) this.target;
                Intrinsics.f(storyDialog, "this$0");
                // Cancel of the story delete dialog: it only closes the dialog, so no deletion
                // runs from this branch.
                storyDialog.dismiss();
                return;
            default:
                // Every type outside 0 to 13 lands here and treats the target as a reaction view
                // holder.
                ReactionAdapter.ReactionViewHolder reactionViewHolder = (ReactionAdapter.ReactionViewHolder) this.target;
                int reactionCount = ReactionAdapter.ReactionViewHolder.defaultCount;
                Intrinsics.f(reactionViewHolder, "this$0");
                ReactionClickListener reactionClickListener = reactionViewHolder.getReactionListener();
                ReactionItem reactionItem = reactionViewHolder.getReaction();
                if (reactionItem != null) {
                    // The holder's reaction must be set before a click; otherwise the branch ends
                    // in throw null and the reaction listener is not called.
                    reactionClickListener.onClick(reactionItem);
                    return;
                } else {
                    Intrinsics.l("reactionItem");
                    throw null;
                }
        }
    }
}
