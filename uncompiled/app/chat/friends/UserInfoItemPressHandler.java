package app.chat.friends;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import app.dialog2.AppearanceBalloonFactory;
import app.home.adapter.HomeUserInfoItem;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import requests.RoomJoinRequest;
import app.util.AndroidVersionUtils;
import com.torbenex.live.R;
import com.torbenex.live.features.home.activity.ProgressLevelActivity;
import com.torbenex.live.features.profile.activity.MyProfileActivity;
import com.skydoves.balloon.Balloon;

/**
 * Dispatches presses inside the user-info row by view id; any other id does nothing.
 */
public final class UserInfoItemPressHandler extends hl.h_2 implements gl.p_2 {
    public UserInfoItemPressHandler(Object obj) {
        super(2, obj, FriendsFragment.class, "onItemPressed", "onItemPressed(Landroid/view/View;Lcom/torbenex/live/features/home/model/HomeUserInfoItem;)V");
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        HomeUserInfoItem userInfoItem = (HomeUserInfoItem) obj2;
        hl.i_2.f(view, "p0");
        hl.i_2.f(userInfoItem, "p1");
        FriendsFragment friendsFragment = (FriendsFragment) this.r;
        int i = FriendsFragment.MARKER;
        friendsFragment.getClass();
        switch (view.getId()) {
            case R.id.edit_icon:
                // The status field is looked up from the root view, not the pressed view, so it
                // must be in the same hierarchy.
                AppCompatEditText appCompatEditText = (AppCompatEditText) view.getRootView().findViewById(R.id.status_message);
                appCompatEditText.setEnabled(true);
                Editable text = appCompatEditText.getText();
                if (text != null) {
                    // Putting the selection at the end leaves the cursor after the existing text.
                    // A null text skips this step.
                    appCompatEditText.setSelection(text.length());
                }
                appCompatEditText.requestFocus();
                break;
            case R.id.icon:
                // Opens the user's own profile, keyed by the id of the user in the row.
                RoomJoinRequest roomJoinRequest = new RoomJoinRequest(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, userInfoItem.user.getId(), null, null, null, 32672);
                AndroidVersionUtils.launchActivityWithData(friendsFragment, hl.t_2.a(MyProfileActivity.class), roomJoinRequest, false);
                break;
            case R.id.layout_appearance:
                wj.i_2 lazyBalloon = new wj.i_2(friendsFragment, hl.t_2.a(AppearanceBalloonFactory.class));
                Balloon balloon = (Balloon) lazyBalloon.getValue();
                if (balloon != null) {
                    CardView cardView = (CardView) balloon.q.e;
                    hl.i_2.e(cardView, "binding.balloonCard");
                    // Each of the four appearance choices gets its own click handler on the
                    // balloon card.
                    q4.f_2.T(cardView.findViewById(R.id.offline), new BalloonOneClick(balloon, friendsFragment));
                    q4.f_2.T(cardView.findViewById(R.id.online), new BalloonTwoClick(balloon, friendsFragment));
                    q4.f_2.T(cardView.findViewById(R.id.away), new BalloonThreeClick(balloon, friendsFragment));
                    q4.f_2.T(cardView.findViewById(R.id.busy), new BalloonFourClick(balloon, friendsFragment));
                }
                Balloon balloon2 = (Balloon) lazyBalloon.getValue();
                if (balloon2 != null) {
                    int left = view.getLeft();
                    wj.e_2 balloonShowRunnable = new wj.e_2(balloon2, view, balloon2, view, left);
                    // The balloon is shown only when both flags are false, and setting s_3 first
                    // stops a second press from posting it again.
                    if (!balloon2.s_3 && !balloon2.t) {
                        balloon2.s_3 = true;
                        long duration = balloon2.w.v;
                        // A duration of -1 skips the h call.
                        if (duration != -1) {
                            balloon2.h(duration);
                        }
                        // view.post runs the show step later, on the UI thread's message queue.
                        view.post(balloonShowRunnable);
                        break;
                    } else {
                        balloon2.w.getClass();
                        break;
                    }
                }
                break;
            case R.id.userLevel:
                AndroidVersionUtils.launchActivity(friendsFragment, hl.t_2.a(ProgressLevelActivity.class), false);
                break;
        }
        return vk.k_2.a;
    }
}
