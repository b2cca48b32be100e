/*
 * Reacts to a tap on an email row in ReceivedEmailFragment. Only a tap on the view whose id is
 * R.id.layout opens EmailDetailsActivity for a result, and taps on other views in the row do
 * nothing. The launch carries the tapped item's id and its list position, as a string, inside a
 * RoomJoinRequest.
 */
package app.email2;

import android.view.View;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import requests.RoomJoinRequest;
import app.ui.EmailItem;
import navigation.ActivityLauncher;

import com.torbenex.live.features.email.activity.EmailDetailsActivity;

import hl.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import vk.k_2;

public final class EmailItemClickHandler extends Lambda<Unit> implements Function3<View, EmailItem, Integer, Unit> {
    public final ReceivedEmailFragment fragment;

    public EmailItemClickHandler(ReceivedEmailFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View rawView, EmailItem rawItem, Integer rawPosition) {
        View view = (View) rawView;
        EmailItem item = (EmailItem) rawItem;
        // The position arrives boxed and is unboxed here; for example, row 4 is later sent as the
        // string "4".
        int position = ((Number) rawPosition).intValue();
        i_2.f(view, "view");
        i_2.f(item, "item");
        ReceivedEmailFragment fragment = this.fragment;
        int defaultPage = ReceivedEmailFragment.DEFAULT_PAGE;
        fragment.getClass();
        if (view.getId() == com.torbenex.live.R.id.layout) {
            // Request code 121 identifies this launch when its result comes back;
            // FolderItemClickHandler opens the same activity with 1000.
            ActivityLauncher.launchForResult(fragment, Reflection.getOrCreateKotlinClass(EmailDetailsActivity.class), new RoomJoinRequest(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, item.item.getId(), String.valueOf(position), null, null, 32416), 121);
        }
        return k_2.a;
    }
}
