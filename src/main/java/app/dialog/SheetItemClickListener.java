/*
 * Click handler that packs eight actions into one class. The constructor takes a case number and
 * two objects, and onClick casts them to the types that case expects. Most cases close a bottom
 * sheet and send the second object to one of its listener's callbacks. One case reports a picked
 * string, and one opens a popup for the first image of a feed post. Case numbers here differ from
 * SheetActionClickListener, and a mismatched pairing throws ClassCastException.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.chat.ChatMessageBinder;
import app.feed.Post;
import app.feed.FileAttachment;
import app.feed.Comment;
import app.feed.viewholder.PostViewHolder2;
import app.home.adapter.RecentMessageItem;
import app.leaderboard.MerchantRequestItem;
import app.model3.User2;
import app.sheet.BecomeMerchantSheet;
import app.sheet2.AcceptRejectSheet;
import app.sheet2.FriendOptionsSheet;
import app.image.PhotoPopupWindow;

import com.torbenex.live.features.custom.RoundedCornerImageView;

import java.util.List;
import java.util.Objects;

import picker.ReactionPickerSheet;

import stories.StoryActionSheet;

public final class SheetItemClickListener implements View.OnClickListener {
    /**
     * Usually the sheet; a BalloonHelper in case 1 and a PostViewHolder2 in case 6.
     */
    public final Object first;
    /**
     * The item passed on: a String in case 1 and a Post in case 6.
     */
    public final Object second;
    // Selects which action onClick performs.
    public final int caseId;
    public SheetItemClickListener(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            // first is the sheet and second the ChatMessageBinder. A null listener is skipped, and the
            // sheet is dismissed after the callback.
            case 0:
                EditMessageSheet editMessageSheet = (EditMessageSheet) this.first;
                ChatMessageBinder chatMessage = (ChatMessageBinder) this.second;
                EditMessageSheet.EditActionListener editActionListener = editMessageSheet.actionListener;
                // With no listener set, only the dismissal below happens.
                if (editActionListener != null) {
                    editActionListener.onForwardMessage(chatMessage);
                }
                editMessageSheet.dismiss();
                return;
            case 1:
                BalloonHelper balloonHelper = (BalloonHelper) this.first;
                String str = (String) this.second;
                // mListener is used without a null check.
                BalloonHelper.BalloonListener balloonListener = balloonHelper.mListener;
                // A space and "y" are appended; for example, "x" becomes "x y".
                balloonListener.onItemPicked(str + " y");
                return;
            case 2:
                BecomeMerchantSheet becomeMerchantSheet = (BecomeMerchantSheet) this.first;
                MerchantRequestItem merchantRequestItem = (MerchantRequestItem) this.second;
                int i3 = BecomeMerchantSheet.INIT_MARKER;
                becomeMerchantSheet.dismiss();
                // Dismiss, then onConfirm; SheetActionClickListener case 3 sends the same kind of
                // item to onCancel.
                becomeMerchantSheet.listener.onConfirm(merchantRequestItem);
                return;
            case 3:
                ReactionPickerSheet reactionPickerSheet = (ReactionPickerSheet) this.first;
                RecentMessageItem recentMessageItem = (RecentMessageItem) this.second;
                int i4 = ReactionPickerSheet.INIT_MARKER;
                reactionPickerSheet.dismiss();
                // The sheet closes before onRecentItemRemoved gets the item.
                reactionPickerSheet.listener.onRecentItemRemoved(recentMessageItem);
                return;
            case 4:
                AcceptRejectSheet acceptRejectSheet = (AcceptRejectSheet) this.first;
                User2 user2 = (User2) this.second;
                int i5 = AcceptRejectSheet.INIT_MARKER;
                acceptRejectSheet.dismiss();
                // Dismiss, then onReject; the accept path is SheetActionClickListener case 5.
                acceptRejectSheet.listener.onReject(user2);
                return;
            case 5:
                FriendOptionsSheet friendOptionsSheet = (FriendOptionsSheet) this.first;
                User2 user22 = (User2) this.second;
                int i6 = FriendOptionsSheet.INIT_MARKER;
                friendOptionsSheet.dismiss();
                // The same call as SheetActionClickListener case 6.
                friendOptionsSheet.listener.onFriendOptionSelected(user22);
                return;
            case 6:
                PostViewHolder2 postViewHolder2 = (PostViewHolder2) this.first;
                Post post = (Post) this.second;
                int i7 = PostViewHolder2.ZERO;
                // The Context comes from q4.f_2.v on the holder's binding, and the popup is
                // anchored on ivPostImage.
                Context context = q4.f_2.v(postViewHolder2.binding);
                RoundedCornerImageView roundedCornerImageView = postViewHolder2.binding.ivPostImage;
                List<FileAttachment> images = post.getImages();
                // A post whose images are null throws NullPointerException here. An empty list
                // throws IndexOutOfBoundsException at get(0), since only the first image is used.
                Objects.requireNonNull(images);
                String url = images.get(0).getFile().getUrl();
                // The last argument is true here, while the email popup in
                // SheetActionClickListener passes false.
                new PhotoPopupWindow(context, roundedCornerImageView, url, true);
                return;
            // Any caseId outside 0 to 6 lands here and expects a StoryActionSheet and a Comment. A
            // null listener is skipped, and the sheet is dismissed after the callback.
            default:
                StoryActionSheet storyActionSheet = (StoryActionSheet) this.first;
                Comment comment = (Comment) this.second;
                int i8 = StoryActionSheet.DEFAULT_VALUE;
                StoryActionSheet.StoryActionListener storyActionListener = storyActionSheet.listener;
                if (storyActionListener != null) {
                    storyActionListener.onActionSecondary(comment);
                }
                storyActionSheet.dismiss();
                return;
        }
    }
}
