/*
 * Acts as the single click listener for the chat input controls, with the integer given at
 * construction choosing the action. The actions slide the result panel, toggle the emoji popup,
 * start voice recording, toggle options, send the typed text, open the image picker, or send fixed
 * commands. The recording and picker actions first hide the keyboard and check permissions; when a
 * permission is missing they request it and return without going further. Every branch reads or
 * writes state on the bound ChatFragment.
 */
package app.chat;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vanniktech.emoji.EmojiEditText;

import app.imagepicker.ImagePickerDialogBuilder;
import app.keyboard.KeyboardUtils;
import app.platform.AndroidVersionUtils;
import app.ui.binding.ChatScreenBinding;
import app.voice.VoiceAction;
import com.vanniktech.emoji.EmojiPopup;
import pub.devrel.easypermissions.EasyPermissions;
import androidx.core.content.ContextCompat;
import hl.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.viewbinding.ViewBinding;

public final class ChatInputClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 8 are separate actions, and any other value sends "!s".
     */
    public final int actionId;
    public final ChatFragment fragment;

    public ChatInputClickListener(ChatFragment chatRoomFragment, int i) {
        this.actionId = i;
        this.fragment = chatRoomFragment;
    }

    // actionId tells which control of the chat input was clicked.
    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        int i2 = 0;
        ChatFragment chatRoomFragment = this.fragment;
        switch (i) {
            // Slides resultLayout along X between 0 and its width minus dividerView's width. With
            // isActive true it moves from 0 out to that offset; otherwise it moves from the offset
            // back to 0. For example, widths of 400 and 20 give an offset of 380.
            case 0: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                ObjectAnimator animator;
                if (fragment.isActive) {
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.c(viewBinding);
                    ConstraintLayout constraintLayout = ((ChatScreenBinding) viewBinding).resultLayout;
                    float[] fArr = new float[2];
                    fArr[0] = 0.0f;
                    ViewBinding viewBinding2 = fragment.binding;
                    Intrinsics.c(viewBinding2);
                    float width = ((ChatScreenBinding) viewBinding2).resultLayout.getWidth();
                    ViewBinding viewBinding3 = fragment.binding;
                    Intrinsics.c(viewBinding3);
                    fArr[1] = width - ((ChatScreenBinding) viewBinding3).dividerView.getWidth();
                    animator = ObjectAnimator.ofFloat(constraintLayout, "translationX", fArr);
                    Intrinsics.e(animator, "ofFloat(\n               …view3.width\n            )");
                } else {
                    ViewBinding viewBinding4 = fragment.binding;
                    Intrinsics.c(viewBinding4);
                    ConstraintLayout constraintLayout2 = ((ChatScreenBinding) viewBinding4).resultLayout;
                    float[] fArr2 = new float[2];
                    ViewBinding viewBinding5 = fragment.binding;
                    Intrinsics.c(viewBinding5);
                    float width2 = ((ChatScreenBinding) viewBinding5).resultLayout.getWidth();
                    ViewBinding viewBinding6 = fragment.binding;
                    Intrinsics.c(viewBinding6);
                    fArr2[0] = width2 - ((ChatScreenBinding) viewBinding6).dividerView.getWidth();
                    fArr2[1] = 0.0f;
                    animator = ObjectAnimator.ofFloat(constraintLayout2, "translationX", fArr2);
                    Intrinsics.e(animator, "ofFloat(\n               …         0F\n            )");
                }
                // The animation runs for 500 ms. isActive flips right after start, so the next
                // click plays the opposite direction even while this animation is still running.
                animator.setDuration(500L);
                animator.start();
                fragment.isActive = !fragment.isActive;
                break;
            }
            case 1: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                EmojiPopup emojiPopup = fragment.emojiPopup;
                // emojiPopup has to be assigned on the fragment before this control is clicked; a
                // null value ends in an exception.
                if (emojiPopup == null) {
                    Intrinsics.l("emojiPopup");
                    throw null;
                }
                emojiPopup.toggle();
                break;
            }
            case 2: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                ViewBinding viewBinding7 = fragment.binding;
                Intrinsics.c(viewBinding7);
                // The keyboard is hidden through the input field before any permission prompt or
                // recording begins.
                EmojiEditText chatInputEditText = ((ChatScreenBinding) viewBinding7).chatInputEditText;
                Intrinsics.e(chatInputEditText, "views.chatInputEditText");
                KeyboardUtils.hideKeyboard(chatInputEditText);
                // From Android M the check goes through ContextCompat, and a missing grant
                // launches the fragment's getBetDialog() launcher. Below M, EasyPermissions asks
                // with request code 10000. Both paths return, so this click starts recording only
                // when the permission is already held.
                if (AndroidVersionUtils.isAtLeastM()) {
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") != 0) {
                        fragment.getBetDialog().launch("android.permission.RECORD_AUDIO");
                        return;
                    }
                } else if (!EasyPermissions.hasPermissions(fragment.requireContext(), "android.permission.RECORD_AUDIO")) {
                    EasyPermissions.requestPermissions(fragment, "You need to accept audio permission to use this feature", 10000, "android.permission.RECORD_AUDIO");
                    return;
                }
                // Recording is tied to the current room's id, and inputLayout is made visible only
                // after recording has been requested.
                fragment.getVoiceViewModel().onAction(new VoiceAction.StartRecording(fragment.getChatRoom().getId()));
                ViewBinding viewBinding8 = fragment.binding;
                Intrinsics.c(viewBinding8);
                ((ChatScreenBinding) viewBinding8).inputLayout.setVisibility(0);
                break;
            }
            case 3: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                fragment.toggleOptions();
                break;
            }
            case 4: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                ViewBinding viewBinding9 = fragment.binding;
                Intrinsics.c(viewBinding9);
                View replyLayout = ((ChatScreenBinding) viewBinding9).replyLayout;
                Intrinsics.e(replyLayout, "views.replyLayout");
                // A visible reply preview is hidden before the text goes out.
                if ((replyLayout.getVisibility() == 0 ? 1 : i2) != 0) {
                    ViewBinding viewBinding10 = fragment.binding;
                    Intrinsics.c(viewBinding10);
                    ((ChatScreenBinding) viewBinding10).replyLayout.setVisibility(8);
                }
                ViewBinding viewBinding11 = fragment.binding;
                Intrinsics.c(viewBinding11);
                // The input text is passed through ol.n_2.O1 before sending; nothing in this
                // branch clears the field.
                fragment.sendMessage(ol.n_2.O1(String.valueOf(((ChatScreenBinding) viewBinding11).chatInputEditText.getText())).toString());
                break;
            }
            case 5: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                ViewBinding viewBinding12 = fragment.binding;
                Intrinsics.c(viewBinding12);
                EmojiEditText chatInputEditText2 = ((ChatScreenBinding) viewBinding12).chatInputEditText;
                Intrinsics.e(chatInputEditText2, "views.chatInputEditText");
                KeyboardUtils.hideKeyboard(chatInputEditText2);
                ImagePickerDialogBuilder imagePickerDialogBuilder;
                // The picker opens only when permissions are held. From M only CAMERA is checked,
                // and it is requested through getBetDialog(). Below M both storage write and
                // CAMERA are needed, requested through EasyPermissions with code 313.
                // sendAttachmentBuilder must be set before the click.
                if (AndroidVersionUtils.isAtLeastM()) {
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") != 0) {
                        fragment.getBetDialog().launch("android.permission.CAMERA");
                        return;
                    }
                    imagePickerDialogBuilder = fragment.sendAttachmentBuilder;
                    if (imagePickerDialogBuilder == null) {
                        Intrinsics.l("imagePickerDialog");
                        throw null;
                    }
                } else {
                    if (!EasyPermissions.hasPermissions(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                        EasyPermissions.requestPermissions(fragment, "You need to accept camera and storage permission to use this feature", 313, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                        return;
                    }
                    imagePickerDialogBuilder = fragment.sendAttachmentBuilder;
                    if (imagePickerDialogBuilder == null) {
                        Intrinsics.l("imagePickerDialog");
                        throw null;
                    }
                }
                imagePickerDialogBuilder.showOptions();
                break;
            }
            // Actions 6 and 7 send the same "!start" command. Action 8 sends a bare "!c", unlike
            // CallSelectionHandler, which appends the chosen call.
            case 6: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                fragment.sendMessage("!start");
                break;
            }
            case 7: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                fragment.sendMessage("!start");
                break;
            }
            case 8: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                fragment.sendMessage("!c");
                break;
            }
            default: {
                ChatFragment fragment = chatRoomFragment;

                KProperty<Object>[] frag_delegates = ChatFragment.delegatedProperties;
                Intrinsics.f(fragment, "this$0");
                fragment.sendMessage("!s");
                break;
            }
        }
    }
}
