/*
 * Click handler that packs ten actions into one class. The constructor takes a case number and two
 * objects, and onClick casts the objects to the types that case expects before acting. Most cases
 * dismiss a bottom sheet and pass the second object to a callback on that sheet's listener. The
 * others copy message text, report a picked string, open a photo popup from an email, or start
 * cache clearing for the settings screen. A case number paired with objects of other types throws
 * ClassCastException.
 */
package app.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.chat.ChatMessageBinder;
import app.home.adapter.RecentMessageItem;
import app.leaderboard.MerchantRequestItem;
import app.model3.User2;
import app.model3.Message2;
import app.sheet.BecomeMerchantSheet;
import app.sheet2.AcceptRejectSheet;
import app.sheet2.FriendOptionsSheet;
import app.settings.ClearCacheCoroutineKt;
import app.ui.base.BaseActivity;
import app.ui.binding.EmailDetailsBinding;
import app.image.PhotoPopupWindow;
import app.users.list.UserItem;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbenex.live.features.email.activity.EmailDetailsActivity;
import com.torbenex.live.features.settings.SettingActivity;

import java.util.Objects;

import picker.ReactionPickerSheet;

import app.sheet.UserActionSheet;
import usermenu.UserMenuSheet;

import util.FileNameGenerator;

public final class SheetActionClickListener implements View.OnClickListener {
    /**
     * Meaning depends on caseId: usually the sheet or screen, but a BalloonHelper in case 1 and a
     * SettingActivity in case 7.
     */
    public final Object first;
    /**
     * The item the action works on: a String in case 1, or a second SettingActivity in case 7.
     */
    public final Object second;
    // Selects which action onClick performs.
    public final int caseId;
    public SheetActionClickListener(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            // Here first is the ChatMessageBinder and second the sheet, the reverse of case 0 in
            // SheetItemClickListener.
            case 0:
                ChatMessageBinder chatMessage = (ChatMessageBinder) this.first;
                EditMessageSheet editMessageSheet = (EditMessageSheet) this.second;
                String text = chatMessage.message.getText();
                EditMessageSheet.EditActionListener editActionListener = editMessageSheet.actionListener;
                // With no listener set, only the dismissal below happens.
                if (editActionListener != null) {
                    editActionListener.onCopyText(text);
                }
                editMessageSheet.dismiss();
                return;
            case 1:
                BalloonHelper balloonHelper = (BalloonHelper) this.first;
                String str = (String) this.second;
                // mListener is used without a null check.
                BalloonHelper.BalloonListener balloonListener = balloonHelper.mListener;
                // A space and "b" are appended; for example, "x" becomes "x b".
                // SheetItemClickListener case 1 appends " y" instead.
                balloonListener.onItemPicked(str + " b");
                return;
            case 2:
                // Held as BaseActivity, so the result of getBinding must be cast to
                // EmailDetailsBinding to reach commImage.
                BaseActivity emailDetailsActivity = (EmailDetailsActivity) this.first;
                Message2 message2 = (Message2) this.second;
                int i3 = EmailDetailsActivity.INIT_MARKER;
                SimpleDraweeView simpleDraweeView = ((EmailDetailsBinding) emailDetailsActivity.getBinding()).commImage;
                String url = message2.getImage().getUrl();
                // An image without a URL throws NullPointerException here, before any popup is
                // built.
                Objects.requireNonNull(url);
                // The popup is anchored on commImage with false as its last argument; the object
                // is not stored.
                new PhotoPopupWindow(emailDetailsActivity, simpleDraweeView, url, false);
                return;
            case 3:
                BecomeMerchantSheet becomeMerchantSheet = (BecomeMerchantSheet) this.first;
                MerchantRequestItem merchantRequestItem = (MerchantRequestItem) this.second;
                int i4 = BecomeMerchantSheet.INIT_MARKER;
                // Dismiss, then onCancel; SheetItemClickListener case 2 sends the same kind of
                // item to onConfirm.
                becomeMerchantSheet.dismiss();
                becomeMerchantSheet.listener.onCancel(merchantRequestItem);
                return;
            case 4:
                ReactionPickerSheet reactionPickerSheet = (ReactionPickerSheet) this.first;
                RecentMessageItem recentMessageItem = (RecentMessageItem) this.second;
                int i5 = ReactionPickerSheet.INIT_MARKER;
                reactionPickerSheet.dismiss();
                reactionPickerSheet.listener.onItemSelected(recentMessageItem);
                return;
            case 5:
                AcceptRejectSheet acceptRejectSheet = (AcceptRejectSheet) this.first;
                User2 user2 = (User2) this.second;
                int i6 = AcceptRejectSheet.INIT_MARKER;
                // Dismiss, then onAccept; SheetItemClickListener case 4 is the onReject
                // counterpart.
                acceptRejectSheet.dismiss();
                acceptRejectSheet.listener.onAccept(user2);
                return;
            case 6:
                FriendOptionsSheet friendOptionsSheet = (FriendOptionsSheet) this.first;
                User2 user22 = (User2) this.second;
                int i7 = FriendOptionsSheet.INIT_MARKER;
                // The same call as SheetItemClickListener case 5.
                friendOptionsSheet.dismiss();
                friendOptionsSheet.listener.onFriendOptionSelected(user22);
                return;
            case 7:
                // Both objects must be SettingActivity instances; they can be the same one.
                SettingActivity settingActivity = (SettingActivity) this.first;
                SettingActivity settingActivity2 = (SettingActivity) this.second;
                int i8 = SettingActivity.DEFAULT_FLAGS;
                // The scope comes from the first activity.
                LifecycleCoroutineScopeImpl lifecycleScopeOf = FileNameGenerator.lifecycleScopeOf(settingActivity);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The lambda ignores its scope argument and forwards both activities and the
                // continuation to ClearCacheCoroutine.
                t4.a_2.n0(lifecycleScopeOf, ul.m_2.a, 0, (scope, continuation) -> ClearCacheCoroutineKt.ClearCacheCoroutine(settingActivity, settingActivity2, continuation), 2);
                return;
            case 8:
                UserActionSheet userActionSheet = (UserActionSheet) this.first;
                UserItem userItem = (UserItem) this.second;
                int i9 = UserActionSheet.INIT_MARKER;
                // Dismiss first, then onUserAction with the item; the listener is not
                // null-checked.
                userActionSheet.dismiss();
                userActionSheet.listener.onUserAction(userItem);
                return;
            // Any caseId above 8 or below 0 ends here and expects a UserMenuSheet and a UserItem.
            default:
                UserMenuSheet userMenuSheet = (UserMenuSheet) this.first;
                UserItem userItem2 = (UserItem) this.second;
                int i10 = UserMenuSheet.INIT_MARKER;
                userMenuSheet.dismiss();
                userMenuSheet.listener.onUserClick(userItem2);
                return;
        }
    }
}
