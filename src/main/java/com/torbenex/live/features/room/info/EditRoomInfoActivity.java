/*
 * Edits a room's settings: the description, the lock level and the public kick flag. onCreate sets
 * up the toolbar and the moderator list, attaches listeners to the edit buttons and switches, and
 * then reads the screen args. If the args carry a room id, onCreate stores it in both roomId and
 * room_id and calls ChatRoomViewModel.loadRoomInfo with a HideProgressHandler and a
 * RoomDetailsRenderer. Choosing the done menu item reads the form into an UpdateRoomDto, wraps it
 * in a ChatRoomContainer and hands an UpdateRoomInfo for that id to the view model's scope.
 * showError turns a SmartError into a short toast and replaces the message with a connectivity
 * hint for an UnknownHostException.
 */
package com.torbenex.live.features.room.info;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chatroom2.UpdateRoomInfo;
import app.ui.common.ActionClickListener;
import app.ui.binding.EditRoomInfoBinding;
import app.room.dto.UpdateRoomDto;
import app.error.SmartError;
import navigation.ActivityLauncher;
import app.viewbinding.SwitchClickListener;
import log.Logger;
import app.model3.RoomInfo;
import app.model4.ActionStateItem;
import chat.model.ChatRoomContainer;
import requests.RoomJoinRequest;
import app.room.info.EditFieldClickListener;
import app.room.info.EditRoomInfoBaseActivity;
import app.room.info.EditRoomInfoSwitchHandler;
import app.room.info.HideProgressHandler;
import app.room.info.ModeratorListHolder;
import app.room.info.ModeratorRemoveDialog;
import app.room.info.OwnerClickListener;
import app.room.info.RoomDetailsRenderer;
import app.room.info.RoomInfoUpdateHandler;
import app.room.info.ToggleCheckListener;
import session.SessionStore;
import app.chat2.ToolbarController;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torbenex.live.features.room.ChatRoomViewModel;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.net.UnknownHostException;

public final class EditRoomInfoActivity extends EditRoomInfoBaseActivity {
    public static final int DEFAULT_VALUE7 = 0;
    /**
     * Set in onCreate only when the args carry an id; choosing done while it is still null throws
     * UninitializedPropertyAccessException, named "room_id".
     */
    public String roomId;
    public RoomInfo roomInfo;
    /**
     * onOptionsItemSelected reads this as the fallback for the DTO's third flag when
     * publicKickSwitch is unchecked.
     */
    public boolean voiceEnabled;

    /**
     * Created in onCreate with a ModeratorRemoveDialog as its callback and bound to
     * moderatorRecyclerView; the null check there means it is built at most once per activity
     * instance.
     */
    public ModeratorListHolder moderatorAdapter;
    /**
     * Built in onCreate with a null Function3 and not attached to any RecyclerView there.
     */
    public ModeratorListHolder emptyAdapter;
    /** The moderator list holder (the same one as moderatorAdapter), as the removal handler reads it. */
    public ModeratorListHolder moderatorListAdapter;
    /** The loaded room's id (the same value as roomId), as the share switch handler reads it. */
    public String room_id;
    public SessionStore settingsHelper;
    /**
     * Created on the first getValue and kept in this activity's ViewModelStore, so repeated reads
     * and configuration changes get the same ChatRoomViewModel.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ChatRoomViewModel.class),
            new EditRoomInfoActivity$StoreProvider(this),
            new EditRoomInfoActivity$DefaultFactory(this),
            new EditRoomInfoActivity$ExtrasProvider(this));

    // Shows the error's message, or a connectivity hint when the host could not be resolved.
    public static final void showError(EditRoomInfoActivity activity, SmartError error) {
        String message;
        // The type check wins over any message: an UnknownHostException whose SmartError says
        // "timeout" still shows "No internet connection".
        if (error.throwable instanceof UnknownHostException) {
            message = "No internet connection";
        } else {
            message = error.message;
        }
        // A null message from a non-network error shows no toast at all; duration 0 is
        // Toast.LENGTH_SHORT.
        if (message != null) {
            Toast.makeText(activity, message, 0).show();
        }
    }

    /** The toast showError shows, under the name the Java handlers call. */
    public static final void showErrorToast(EditRoomInfoActivity activity, SmartError error) {
        showError(activity, error);
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and not attached; the binding's root is this view cast to
        // CoordinatorLayout.
        View inflate = getLayoutInflater().inflate(com.torbenex.live.R.layout.activity_edit_room_info, null, false);
        // As in ReportActivity, i tracks the view being looked up, so the exception names the
        // first one missing from the layout.
        int i = com.torbenex.live.R.id.capacityEditButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.capacityEditButton);
        if (imageButton != null) {
            i = com.torbenex.live.R.id.capacityEditText;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.capacityEditText);
            if (appCompatEditText != null) {
                i = com.torbenex.live.R.id.capacityLabelTextView;
                // This label is the first of nine views that must exist but are left out of
                // EditRoomInfoBinding: the four labels, divider4, editForm, indicatorImageView,
                // lockLevelTextView and publicKickTextView. The other fifteen follow the root into
                // the constructor in lookup order.
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.capacityLabelTextView);
                if (textView != null) {
                    i = com.torbenex.live.R.id.changeOwner;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.changeOwner);
                    if (relativeLayout != null) {
                        i = com.torbenex.live.R.id.descriptionEditButton;
                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.descriptionEditButton);
                        if (imageButton2 != null) {
                            i = com.torbenex.live.R.id.descriptionEditText;
                            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.descriptionEditText);
                            if (appCompatEditText2 != null) {
                                i = com.torbenex.live.R.id.descriptionLabelTextView;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.descriptionLabelTextView);
                                if (textView2 != null) {
                                    i = com.torbenex.live.R.id.divider4;
                                    View divider = ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.divider4);
                                    if (divider != null) {
                                        i = com.torbenex.live.R.id.editForm;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.editForm);
                                        if (linearLayout != null) {
                                            i = com.torbenex.live.R.id.enableVoiceImageSwitch;
                                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.enableVoiceImageSwitch);
                                            if (switchMaterial != null) {
                                                i = com.torbenex.live.R.id.indicatorImageView;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.indicatorImageView);
                                                if (imageView != null) {
                                                    i = com.torbenex.live.R.id.layoutShareImageVoice;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.layoutShareImageVoice);
                                                    if (constraintLayout != null) {
                                                        i = com.torbenex.live.R.id.lockLevelEditText;
                                                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.lockLevelEditText);
                                                        if (editText != null) {
                                                            i = com.torbenex.live.R.id.lockLevelImageView;
                                                            ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.lockLevelImageView);
                                                            if (imageButton3 != null) {
                                                                i = com.torbenex.live.R.id.lockLevelTextView;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.lockLevelTextView);
                                                                if (textView3 != null) {
                                                                    i = com.torbenex.live.R.id.moderatorLabelTextView;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.moderatorLabelTextView);
                                                                    if (textView4 != null) {
                                                                        i = com.torbenex.live.R.id.moderatorRecyclerView;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.moderatorRecyclerView);
                                                                        if (recyclerView != null) {
                                                                            i = com.torbenex.live.R.id.ownerEditButton;
                                                                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.ownerEditButton);
                                                                            if (imageButton4 != null) {
                                                                                i = com.torbenex.live.R.id.ownerEditText;
                                                                                AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.ownerEditText);
                                                                                if (appCompatEditText3 != null) {
                                                                                    i = com.torbenex.live.R.id.ownerLabelTextView;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.ownerLabelTextView);
                                                                                    if (textView5 != null) {
                                                                                        i = com.torbenex.live.R.id.ownerUpdateButton;
                                                                                        ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.ownerUpdateButton);
                                                                                        if (imageButton5 != null) {
                                                                                            i = com.torbenex.live.R.id.publicKickSwitch;
                                                                                            SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.publicKickSwitch);
                                                                                            if (switchMaterial2 != null) {
                                                                                                i = com.torbenex.live.R.id.publicKickTextView;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.publicKickTextView);
                                                                                                if (textView6 != null) {
                                                                                                    i = com.torbenex.live.R.id.toolbar;
                                                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, com.torbenex.live.R.id.toolbar);
                                                                                                    if (materialToolbar != null) {
                                                                                                        return new EditRoomInfoBinding((CoordinatorLayout) inflate, imageButton, appCompatEditText, relativeLayout, imageButton2, appCompatEditText2, switchMaterial, constraintLayout, editText, imageButton3, recyclerView, imageButton4, appCompatEditText3, imageButton5, switchMaterial2, materialToolbar);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName renders i in package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MaterialToolbar materialToolbar = ((EditRoomInfoBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "views.toolbar");
        ToolbarController toolbarControllerSetupToolbar = setupToolbar(materialToolbar);
        toolbarControllerSetupToolbar.setTitleRes(com.torbenex.live.R.string.chat_option_room_info);
        toolbarControllerSetupToolbar.setHomeButtonEnabled(true);
        // This holder gets no callback and, unlike moderatorAdapter, is not attached to a view
        // here.
        if (this.emptyAdapter == null) {
            this.emptyAdapter = new ModeratorListHolder((Function3) null);
        }
        if (this.moderatorAdapter == null) {
            // The dialog is built with this activity, and the one holder goes into both
            // moderatorAdapter and moderatorListAdapter, so the two fields always refer to the
            // same list.
            ModeratorListHolder moderatorListHolder = new ModeratorListHolder(new ModeratorRemoveDialog(this));
            this.moderatorAdapter = moderatorListHolder;
            this.moderatorListAdapter = moderatorListHolder;
            RecyclerView recyclerView = ((EditRoomInfoBinding) getBinding()).moderatorRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "views.moderatorRecyclerView");
            // The saved-state bundle is passed through, which is null on a first launch.
            moderatorListHolder.setupAdapter(bundle, recyclerView);
        }
        ((EditRoomInfoBinding) getBinding()).publicKickSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this, 0));
        ((EditRoomInfoBinding) getBinding()).ownerEditButton.setOnClickListener(new EditFieldClickListener(this, 0));
        ((EditRoomInfoBinding) getBinding()).ownerUpdateButton.setOnClickListener(new OwnerClickListener(this, 0));
        ((EditRoomInfoBinding) getBinding()).capacityEditButton.setOnClickListener(new SwitchClickListener(12, this));
        ((EditRoomInfoBinding) getBinding()).descriptionEditButton.setOnClickListener(new ActionClickListener(9, this));
        ((EditRoomInfoBinding) getBinding()).lockLevelImageView.setOnClickListener(new EditFieldClickListener(this, 1));
        ((EditRoomInfoBinding) getBinding()).enableVoiceImageSwitch.setOnClickListener(new OwnerClickListener(this, 1));
        // The listeners are attached before this check, so missing args leave them wired, load
        // nothing and leave roomId null.
        ActionStateItem screenArgs = ActivityLauncher.getArgs(this);
        if (screenArgs == null) {
            return;
        }
        // The args are cast to RoomJoinRequest, so an ActionStateItem of any other type throws
        // ClassCastException here.
        String str = ((RoomJoinRequest) screenArgs).id;
        if (str == null) {
            return;
        }
        // Both id fields are set before loadRoomInfo is called, so anything it triggers already
        // sees the id.
        this.roomId = str;
        this.room_id = str;
        // Both handlers are built with this activity and passed to the view model together with
        // the id.
        getViewModel().loadRoomInfo(str, new HideProgressHandler(this), new RoomDetailsRenderer(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only item_done is handled here; every other item goes to the superclass.
        if (item.getItemId() == com.torbenex.live.R.id.item_done) {
            String str = this.roomId;
            if (str == null) {
                // This throws UninitializedPropertyAccessException naming "room_id"; the throw
                // null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("room_id");
                throw null;
            }
            // Only the description, the lock level and the kick flag go into the update; the
            // capacity and owner fields are not read here.
            String strValueOf = String.valueOf(((EditRoomInfoBinding) getBinding()).descriptionEditText.getText());
            // toIntOrNull turns "12" into 12, but "", " 12" and "abc" all become null, so a blank
            // or non-numeric lock level is sent as null instead of being rejected.
            Integer intOrNull = StringsKt.toIntOrNull(((EditRoomInfoBinding) getBinding()).lockLevelEditText.getText().toString());
            // True when the switch is checked, otherwise the value of voiceEnabled; e.g. an
            // unchecked switch with voiceEnabled true still gives true.
            boolean publicKickEnabled = ((EditRoomInfoBinding) getBinding()).publicKickSwitch.isChecked() ? true : this.voiceEnabled;
            ChatRoomContainer chatRoomContainer = new ChatRoomContainer(new UpdateRoomDto(strValueOf, intOrNull, publicKickEnabled));
            // The catch covers exceptions thrown while the handlers are built and the lambda is
            // handed on; such an exception is only logged, and the item still counts as handled.
            try {
                ChatRoomViewModel viewModel = getViewModel();
                EditRoomInfoSwitchHandler editRoomInfoSwitchHandler = new EditRoomInfoSwitchHandler(this);
                RoomInfoUpdateHandler roomInfoUpdateHandler = new RoomInfoUpdateHandler(this);
                // The result is discarded; the call only dereferences viewModel.
                viewModel.getClass();
                // The lambda builds an UpdateRoomInfo from the switch handler, the view model, the
                // room id, the container and the update handler, and invokes it with the
                // continuation it receives; the view model's viewModelScope goes alongside it.
                t4.a_2.n0(viewModel.viewModelScope, null, 0, (scope, continuation) -> new UpdateRoomInfo(editRoomInfoSwitchHandler, viewModel, str, chatRoomContainer, roomInfoUpdateHandler).invoke(continuation), 3);
                // Returning true marks the menu event as consumed, on both the success path and
                // the logged-error path.
                return true;
            } catch (Exception e) {
                Logger.INSTANCE.log("Error:" + e);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A plain cast of getBinding(); it throws ClassCastException if the binding is not an
     * EditRoomInfoBinding.
     */
    public static final EditRoomInfoBinding bindingOf(EditRoomInfoActivity activity) {
        return (EditRoomInfoBinding) activity.getBinding();
    }

    @Override
    public final int getMenuResId() {
        // The done action in this menu is matched by item_done in onOptionsItemSelected.
        return com.torbenex.live.R.menu.menu_profile_edit;
    }

    public final ChatRoomViewModel getViewModel() {
        // ViewModelLazy creates or fetches the ChatRoomViewModel on the first call and returns
        // that same instance on every later call.
        return (ChatRoomViewModel) this.viewModel.getValue();
    }

    /** bindingOf, under the name the update and share handlers call. */
    public static final EditRoomInfoBinding getBinding(EditRoomInfoActivity activity) {
        return bindingOf(activity);
    }
}
