/*
 * Handles presses inside the user-info item, choosing an action by the pressed view's id. The edit
 * icon turns on editing of the status message, and the avatar icon opens MyProfileActivity with a
 * RoomJoinRequest carrying the user's id. The appearance layout opens a balloon with four
 * appearance choices, and the level view opens ProgressLevelActivity. Other ids do nothing.
 */
package app.chat.friends;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.dialog2.AppearanceBalloonFactory;
import app.home.adapter.UserInfoItem;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import navigation.ActivityLauncher;
import requests.RoomJoinRequest;
import com.torbenex.live.R;
import com.torbenex.live.features.home.activity.ProgressLevelActivity;
import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.skydoves.balloon.Balloon;

public final class UserInfoItemPressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public UserInfoItemPressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeUserInfoItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        UserInfoItem userInfoItem = (UserInfoItem) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(userInfoItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.receiver;
        int i = FriendsFragment.MARKER;
        friendsFragment.getClass();
        switch (view.getId()) {
            case R.id.edit_icon:
                // The status field is searched in the whole root view rather than under the
                // pressed icon, and it must be present there.
                AppCompatEditText appCompatEditText = (AppCompatEditText) view.getRootView().findViewById(R.id.status_message);
                appCompatEditText.setEnabled(true);
                Editable text = appCompatEditText.getText();
                if (text != null) {
                    // Puts the cursor after the last character; for example, the text "Away" of
                    // length 4 gives selection 4. A null Editable skips this step but the field
                    // still takes focus.
                    appCompatEditText.setSelection(text.length());
                }
                appCompatEditText.requestFocus();
                break;
            case R.id.icon:
                // Only the user's id comes from the item; the ShareTarget.USER and DEFAULT values
                // fill the rest of the request.
                RoomJoinRequest roomJoinRequest = new RoomJoinRequest(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, userInfoItem.user.getId(), null, null, null, 32672);
                ActivityLauncher.launch(friendsFragment.requireActivity(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyProfileActivity.class), roomJoinRequest, false);
                break;
            case R.id.layout_appearance:
                // A new balloon is created on each press from the fragment's context and view
                // lifecycle owner.
                Balloon lazyBalloon = new AppearanceBalloonFactory().create(friendsFragment.requireContext(), friendsFragment.getViewLifecycleOwner());
                Balloon balloon = lazyBalloon;
                if (balloon != null) {
                    View cardView = balloon.getContentView();
                    hl.i_2.e(cardView, "balloon.contentView");
                    // Each of the four options (offline, online, away, busy) gets its own handler
                    // holding the balloon and the fragment.
                    cardView.findViewById(R.id.offline).setOnClickListener(new BalloonOneClick(balloon, friendsFragment)::invoke);
                    cardView.findViewById(R.id.online).setOnClickListener(new BalloonTwoClick(balloon, friendsFragment)::invoke);
                    cardView.findViewById(R.id.away).setOnClickListener(new BalloonThreeClick(balloon, friendsFragment)::invoke);
                    cardView.findViewById(R.id.busy).setOnClickListener(new BalloonFourClick(balloon, friendsFragment)::invoke);
                }
                Balloon balloon2 = lazyBalloon;
                if (balloon2 != null) {
                    // The pressed view's left edge becomes the x offset, with no y offset; for
                    // example, a view at left 32 px shifts the balloon 32 px.
                    int left = view.getLeft();
                    // Shown under the pressed view; a balloon already showing is left as it is.
                    balloon2.showAlignBottom(view, left, 0);
                    break;
                }
                break;
            case R.id.userLevel:
                ActivityLauncher.launch(friendsFragment.requireActivity(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressLevelActivity.class), false);
                break;
        }
        return vk.k_2.a;
    }
}
