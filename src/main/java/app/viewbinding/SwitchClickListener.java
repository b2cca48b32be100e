/*
 * One click listener shared by many screens: the integer given to the constructor picks a branch
 * of onClick, and the Object is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException at click time. Kinds 0 to 13 each have their own branch, and every other
 * value falls through to the upload-post branch. Each branch reads its target's fields, bindings
 * and callbacks when the click happens, not when the listener is built, so state assigned later is
 * still seen. Several branches do nothing when an optional callback is null, while a few throw
 * when a required field was never assigned.
 */
package app.viewbinding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.chat.ChatEventHandler;
import app.chat.ChatMessageBinder;
import app.chatroom2.CreateRoomDialogFragment;
import app.chatroom2.RoomsFragment;
import explore.handlers.SearchMode;
import app.image.PhotoPopupWindow;
import app.model3.Photo;
import app.model3.User2;
import app.report.ReportFailedCallback;
import app.report.ReportSentCallback;
import session.SessionStore;
import app.story.posts2.CommentMenuItemListener;
import app.ui.binding.CardFooterBinding;
import app.ui.binding.EditRoomInfoBinding;
import app.ui.binding.GiftLeaderBoardBinding;
import app.ui.binding.GiftStoreBinding;
import app.ui.binding.ProfileActivityBinding;
import app.ui.binding.ReportBinding;
import app.ui.binding.RoomsBinding;
import app.ui.binding.UploadPostBinding;
import app.ui.common.SimpleDialogFragment;
import app.leaderboard.AdapterSetup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.R;
import com.torbenex.live.features.cents.PurchaseCentActivity;
import com.torbenex.live.features.chat.view.twentynine.TwentyNineFlipperView;
import com.torbenex.live.features.chat.view.twentynine.TwentyNineJoinButtons;
import com.torbenex.live.features.explore.activity.ExploreActivity;
import com.torbenex.live.features.explore.activity.GiftStoreActivity;
import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity;
import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.torbenex.live.features.report.ReportActivity;
import com.torbenex.live.features.room.info.EditRoomInfoActivity;
import com.torbenex.live.features.story.activity.CommentActivity;
import com.torbenex.live.features.story.activity.UploadPostActivity;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

import hl.i_2;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import models.FeedbackRequest;


public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 13 map to specific screens, and any other value,
     * negatives included, runs the default upload-post branch.
     */
    public final int clickKind;
    /**
     * Owner of the click; its runtime type must match clickKind because every branch casts it
     * without checking.
     */
    public final Object target;

    public SwitchClickListener(int i, Object obj) {
        this.clickKind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the profile-cover branch assigns this; it stays null when the user has no cover or
        // the cover has no URL.
        String coverUrl = null;
        switch (this.clickKind) {
            // The target is a one-argument function and receives the clicked view itself.
            case 0:
                ((Function1) this.target).invoke(view);
                return;
            case 1:
                ChatMessageBinder chatMessageBinder = (ChatMessageBinder) this.target;
                DisplayImageOptions imageOptions = ChatMessageBinder.imageOptions;
                i_2.f(chatMessageBinder, "this$0");
                // The item listener receives the bound message rather than the view; with no
                // listener set the click does nothing.
                Function1 clickListener = chatMessageBinder.getItemClickListener();
                if (clickListener != null) {
                    clickListener.invoke(chatMessageBinder.getMessage());
                    return;
                }
                return;
            case 2:
                TwentyNineFlipperView twentyNineFlipperView = (TwentyNineFlipperView) this.target;
                int i = TwentyNineFlipperView.CLASS_INIT;
                i_2.f(twentyNineFlipperView, "this$0");
                TwentyNineFlipperView.Listener listener = twentyNineFlipperView.listener;
                if (listener != null) {
                    ((ChatEventHandler) listener).handleCommand("!t");
                    return;
                }
                return;
            case 3:
                TwentyNineJoinButtons twentyNineJoinButtons = (TwentyNineJoinButtons) this.target;
                int i2 = TwentyNineJoinButtons.CLASS_INIT;
                i_2.f(twentyNineJoinButtons, "this$0");
                // The join command needs both a join target and a command callback; if either is
                // null nothing is sent.
                String str = twentyNineJoinButtons.joinTarget;
                if (str != null) {
                    Function1 commandListener = twentyNineJoinButtons.onCommand;
                    if (commandListener != null) {
                        // For a join target of "abc" the callback receives "!j abc".
                        commandListener.invoke("!j " + str);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ExploreActivity exploreActivity = (ExploreActivity) this.target;
                int i3 = ExploreActivity.INITIAL_INDEX;
                i_2.f(exploreActivity, "this$0");
                // Opens the cent purchase screen from the explore screen.
                ActivityLauncher.launch(exploreActivity, Reflection.getOrCreateKotlinClass(PurchaseCentActivity.class), false);
                return;
            case 5:
                // Leaves gift search: the query is cleared, the store list scrolls back to its
                // first item and is shown, the search results are hidden, and only then is the
                // view model told that search mode has ended.
                GiftStoreActivity giftStoreActivity = (GiftStoreActivity) this.target;
                i_2.f(giftStoreActivity, "this$0");
                ((GiftStoreBinding) giftStoreActivity.getBinding()).inputSearch.setText("");
                ((GiftStoreBinding) giftStoreActivity.getBinding()).giftStoreRecycler.scrollToPosition(0);
                RecyclerView recyclerView = ((GiftStoreBinding) giftStoreActivity.getBinding()).giftStoreRecycler;
                i_2.e(recyclerView, "views.giftStoreRecycler");
                // 0 is View.VISIBLE and the 8 below is View.GONE, so the hidden search list takes
                // no layout space.
                recyclerView.setVisibility(0);
                RecyclerView recyclerView2 = ((GiftStoreBinding) giftStoreActivity.getBinding()).giftSearchRecycler;
                i_2.e(recyclerView2, "views.giftSearchRecycler");
                recyclerView2.setVisibility(8);
                giftStoreActivity.getViewModel().onEvent(SearchMode.ExitSearchMode.INSTANCE);
                return;
            case 6:
                GiftLeaderBoardActivity giftLeaderBoardActivity = (GiftLeaderBoardActivity) this.target;
                int i5 = GiftLeaderBoardActivity.DEFAULT_INDEX;
                i_2.f(giftLeaderBoardActivity, "this$0");
                ImageButton imageButton = ((GiftLeaderBoardBinding) giftLeaderBoardActivity.getBinding()).sentArrowButton;
                i_2.e(imageButton, "views.sentArrowButton");
                // The frame layout is only fetched for this check and is not passed on.
                i_2.e(((GiftLeaderBoardBinding) giftLeaderBoardActivity.getBinding()).sentGiftFrameLayout, "views.sentGiftFrameLayout");
                RecyclerView recyclerView3 = ((GiftLeaderBoardBinding) giftLeaderBoardActivity.getBinding()).sentGiftRankRecyclerView;
                i_2.e(recyclerView3, "views.sentGiftRankRecyclerView");
                AdapterSetup adapter = giftLeaderBoardActivity.sentGiftAdapter;
                if (adapter != null) {
                    // The adapter's item count is read at click time and passed, with the arrow
                    // button and the list, to toggleExpansion.
                    GiftLeaderBoardActivity.toggleExpansion(imageButton, recyclerView3, adapter.fastAdapter.getItemCount());
                    return;
                } else {
                    // An adapter that was never assigned ends the click with an exception instead
                    // of a silent return.
                    i_2.l("sentGiftRankAdapter");
                    throw null;
                }
            case 7:
                PhotoPopupWindow photoPopupWindow = (PhotoPopupWindow) this.target;
                int i6 = PhotoPopupWindow.INITIAL;
                i_2.f(photoPopupWindow, "this$0");
                // Dismisses the target popup; nothing else happens.
                photoPopupWindow.dismiss();
                return;
            case 8:
                // Shows the loaded user's cover image in a PhotoPopupWindow anchored on the cover
                // view.
                MyProfileActivity myProfileActivity = (MyProfileActivity) this.target;
                i_2.f(myProfileActivity, "this$0");
                SimpleDraweeView simpleDraweeView = ((ProfileActivityBinding) myProfileActivity.getBinding()).cover;
                i_2.e(simpleDraweeView, "views.cover");
                User2 user2 = myProfileActivity.user;
                // The user must already be loaded; a missing user throws rather than returning.
                if (user2 == null) {
                    i_2.l("user");
                    throw null;
                }
                Photo cover = user2.getCover();
                if (cover != null) {
                    coverUrl = cover.getUrl();
                }
                // No cover, or a cover without a URL, makes the click a no-op.
                if (coverUrl == null) {
                    return;
                }
                i_2.c(coverUrl);
                // The popup instance is not kept here; its constructor receives the activity, the
                // cover view, the URL and a true flag.
                new PhotoPopupWindow(myProfileActivity, simpleDraweeView, coverUrl, true);
                return;
            case 9:
                ReportActivity reportActivity = (ReportActivity) this.target;
                int i8 = ReportActivity.CLASS_INIT;
                i_2.f(reportActivity, "this$0");
                String str2 = reportActivity.reportType;
                // With reportType "report_post" only postReasonGroup is checked, and with any
                // other value, null included, only reasonGroup; a checked ID of -1 means no reason
                // is picked and leads to the toast branch.
                if (!(i_2.a(str2, "report_post") ? ((ReportBinding) reportActivity.getBinding()).postReasonGroup.getCheckedRadioButtonId() == -1 : ((ReportBinding) reportActivity.getBinding()).reasonGroup.getCheckedRadioButtonId() == -1)) {
                    // The request carries the text from reportText() and a null second field, with
                    // separate success and failure callbacks; an exception while building or
                    // sending it is caught and the click ends with no message.
                    try {
                        ((UserViewModel) reportActivity.userViewModel.getValue()).sendFeedback(new FeedbackRequest(reportActivity.reportText(), null), new ReportSentCallback(reportActivity), new ReportFailedCallback(reportActivity));
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(reportActivity, "Please select a reason.", 0).show();
                    return;
                }
            case 10:
                CreateRoomDialogFragment createRoomDialogFragment = (CreateRoomDialogFragment) this.target;
                i_2.f(createRoomDialogFragment, "this$0");
                CardFooterBinding cardFooterBinding = createRoomDialogFragment.binding;
                i_2.c(cardFooterBinding);
                // The subject comes from the binding's subtitleView and the description from its
                // inputView.
                String subject = String.valueOf(((AppCompatEditText) cardFooterBinding.subtitleView).getText());
                CardFooterBinding cardFooterBinding2 = createRoomDialogFragment.binding;
                i_2.c(cardFooterBinding2);
                String description = String.valueOf(((AppCompatEditText) cardFooterBinding2.inputView).getText());
                // Only length is checked, so a subject of spaces passes; an empty subject or an
                // empty description shows the same error dialog and leaves this dialog open.
                if (!(subject.length() > 0)) {
                    new SimpleDialogFragment(R.drawable.ic_error, "Opps!!", "Subject or Description should not empty!", "Ok").showIn(createRoomDialogFragment);
                    return;
                } else if (!(description.length() > 0)) {
                    new SimpleDialogFragment(R.drawable.ic_error, "Opps!!", "Subject or Description should not empty!", "Ok").showIn(createRoomDialogFragment);
                    return;
                } else {
                    // The dialog is dismissed before the callback runs, and is dismissed even when
                    // no onCreate callback is set.
                    createRoomDialogFragment.dismiss();
                    Function2 onSubmit = createRoomDialogFragment.onCreate;
                    if (onSubmit != null) {
                        // The callback gets the subject first, then the description.
                        onSubmit.invoke(subject, description);
                        return;
                    }
                    return;
                }
            case 11:
                RoomsFragment roomsFragment = (RoomsFragment) this.target;
                i_2.f(roomsFragment, "this$0");
                // Each click flips the rooms toggle view to its other state.
                ViewBinding viewBinding = roomsFragment.getViews();
                i_2.c(viewBinding);
                ((RoomsBinding) viewBinding).toggleView.toggle();
                return;
            case 12:
                // Makes the capacity field editable and opens the keyboard on it; enabling comes
                // first because a disabled view cannot take focus.
                EditRoomInfoActivity editRoomInfoActivity = (EditRoomInfoActivity) this.target;
                i_2.f(editRoomInfoActivity, "this$0");
                ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).capacityEditText.setEnabled(true);
                CharSequence text = ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).capacityEditText.getText();
                if (text != null) {
                    // The cursor goes to the end of the current text, so "25" puts it at position
                    // 2; null text skips this step.
                    int length = text.length();
                    ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).capacityEditText.setSelection(length);
                }
                ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).capacityEditText.requestFocus();
                // The soft keyboard is requested only after focus so it attaches to the capacity
                // field; SHOW_IMPLICIT marks the request as not explicitly made by the user.
                AppCompatEditText appCompatEditText = ((EditRoomInfoBinding) editRoomInfoActivity.getBinding()).capacityEditText;
                i_2.e(appCompatEditText, "views.capacityEditText");
                ((InputMethodManager) appCompatEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(appCompatEditText, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 13:
                CommentActivity commentActivity = (CommentActivity) this.target;
                i_2.f(commentActivity, "this$0");
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(commentActivity, R.style.AppTheme);
                // The popup is anchored on the clicked view and themed with AppTheme.
                PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, view, 8388613);
                SessionStore sessionStore = commentActivity.sessionStore;
                // A session store that was never assigned throws.
                if (sessionStore == null) {
                    i_2.l("pref");
                    throw null;
                }
                User2 currentUser = sessionStore.getUser();
                // The menu is shown only when a user is stored and that user's ID is not null;
                // otherwise the click does nothing.
                if (!i_2.a(currentUser != null ? currentUser.getId() : null, null)) {
                    // The single Report item uses 0 for group, ID and order, and
                    // CommentMenuItemListener handles its selection.
                    popupMenu.getMenu().add(0, 0, 0, "Report");
                    popupMenu.setOnMenuItemClickListener(new CommentMenuItemListener(commentActivity));
                    popupMenu.show();
                    return;
                }
                return;
            default:
                // Any clickKind not handled above lands here: the pending encoded image is reset
                // to an empty string and the selected-image layout is hidden with View.GONE.
                UploadPostActivity uploadPostActivity = (UploadPostActivity) this.target;
                i_2.f(uploadPostActivity, "this$0");
                uploadPostActivity.encodedImage = "";
                ((UploadPostBinding) uploadPostActivity.getViews()).layoutSelectedImage.setVisibility(8);
                return;
        }
    }
}
