/*
 * Routes clicks from several screens through one View.OnClickListener, choosing the behaviour by
 * the integer action code fixed at construction. Each case casts target and payload to the types
 * that case expects, so the code, target and payload must be created together: a mismatched pair
 * fails with ClassCastException on the first click. Codes 0 to 7 handle an announcement image, a
 * card payment form, a mention, a balloon item and several sheets; any other code treats target as
 * a RecyclerView holder and payload as a FastAdapter event hook. The listener keeps no state
 * beyond its three final fields.
 */
package app.announcement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.EventHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;
import com.torbenex.live.features.announcement.AnnouncementActivity;
import com.torbenex.live.features.customview.creditcard.CreditCardEditText;

import adapters.CentPurchaseItem;

import app.payment.PaymentRequest;
import app.dialog.BalloonHelper;
import app.image.PhotoPopupWindow;
import app.home.adapter.RecentMessageItem;
import app.model3.User2;
import participant.MentionViewHolder;
import payment.PaymentSheetView;
import picker.ReactionPickerSheet;
import app.sheet.UserActionSheet;
import app.sheet.UserSelectionSheet;
import app.sheet2.FriendOptionsSheet;
import app.ui.base.BaseActivity;
import app.ui.binding.AnnouncementBinding;
import app.users.list.UserItem;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Object the click acts on, such as an activity, a sheet or a view holder; its real type
     * depends on action.
     */
    public final Object target;
    /**
     * Value captured for the click, such as an image URL, a purchase item, a user or an event
     * hook, matched to action.
     */
    public final Object payload;
    /**
     * Selects the switch case in onClick; codes outside 0 to 7 fall to the FastAdapter event-hook
     * case.
     */
    public final int action;

    public ActionClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }


    @Override
    public final void onClick(View view) {
        final PaymentSheetView this_showCardErrors;
        final CentPurchaseItem item;
        TextInputLayout errorLayout;
        String errorTxt;
        switch (action) {
            case 0:
        // Code 0: opens the image URL in a PhotoPopupWindow anchored on the activity's
        // ivAnnouncement view.
        final AnnouncementActivity this_with = (AnnouncementActivity) target;
        final String url = (String) payload;
        hl.i_2.f(this_with, "this$0");
        hl.i_2.f(url, "$url");
        ImageView iv = ((AnnouncementBinding) this_with.getBinding()).ivAnnouncement;
        BaseActivity activity = this_with;
        hl.i_2.e(iv, "views.ivAnnouncement");
        new PhotoPopupWindow(activity, iv, url, false);

                break;
            case 1:
            // Code 1: validates the card payment form inside a PaymentSheetView, then either marks
            // the first empty field or passes a PaymentRequest to the sheet's listener.
            this_showCardErrors = (PaymentSheetView) target;
            item = (CentPurchaseItem) payload;

        hl.i_2.f(this_showCardErrors, "this$0");
        hl.i_2.f(item, "$item");
        // Each input is looked up by ID in the sheet and its text turned into a String before any
        // check runs.
        final AppCompatEditText cardNumberField =
                (CreditCardEditText) this_showCardErrors.findViewById(R.id.creditCardEditText);
        final String cardNumber =
                String.valueOf(cardNumberField != null ? cardNumberField.getText() : null);
        final EditText emailField =
                (EditText) this_showCardErrors.findViewById(R.id.emailTextView);
        final String email =
                String.valueOf(emailField != null ? emailField.getText() : null);
        final AppCompatEditText cvcField =
                (CreditCardEditText) this_showCardErrors.findViewById(R.id.cvc_edit_text);
        final String cvc =
                String.valueOf(cvcField != null ? cvcField.getText() : null);

        final AppCompatEditText expiryDateField =
                (CreditCardEditText) this_showCardErrors.findViewById(R.id.expirationEditText);
        final String expiryDate =
                String.valueOf(expiryDateField != null ? expiryDateField.getText() : null);


        // Fields are checked in a fixed order of email, card number, CVC and expiry date, and only
        // the first blank one gets an error; isBlank counts empty or whitespace-only text, such as
        // three spaces, as blank. A missing TextInputLayout ends the click with nothing further
        // changed.
        if (StringsKt.isBlank(email)) {
            errorLayout =
                    (TextInputLayout) this_showCardErrors.findViewById(R.id.emailTextInputLayout);
            if (errorLayout == null) {
                return;
            }
            errorTxt = "Email is required";
            errorLayout.setError(errorTxt);
        } else if (StringsKt.isBlank(cardNumber)) {
            errorLayout = (TextInputLayout) this_showCardErrors.findViewById(R.id.card_number_text_input_layout);
            if (errorLayout == null) {
                return;
            }
            errorTxt = "Card number is required";
            errorLayout.setError(errorTxt);
        } else if (StringsKt.isBlank(cvc)) {
            TextInputLayout textInputLayout =
                    (TextInputLayout) this_showCardErrors.findViewById(R.id.cvc_text_input_layout);
            if (textInputLayout != null) {
                textInputLayout.setError("CVC is required");
            }
            // The CVC layout is fetched again so the shared step after the chain can set its error
            // icon.
            errorLayout =
                    (TextInputLayout) this_showCardErrors.findViewById(R.id.cvc_text_input_layout);
            if (errorLayout == null) {
                return;
            }
        } else if (!StringsKt.isBlank(expiryDate)) {
            // Reached only when all four fields hold non-blank text; the request carries email,
            // card number, expiry and CVC with its last two arguments null, and the method returns
            // before the error-icon step.
            this_showCardErrors.listener.onResult(item,
                            new PaymentRequest(email, cardNumber, expiryDate, cvc, null, null));
                    return;

        } else {
            TextInputLayout textInputLayout =
                    (TextInputLayout) this_showCardErrors.findViewById(
                            R.id.expiry_date_edit_text_layout);
            if (textInputLayout != null) {
                textInputLayout.setError("Expire date is required");
            }
            errorLayout =
                    (TextInputLayout) this_showCardErrors.findViewById(
                            R.id.expiry_date_edit_text_layout);
            if (errorLayout == null) {
                return;
            }
        }
        // Runs after each validation failure, on the layout that just got its error text, so the
        // message and icon appear together.
        errorLayout.setErrorIconDrawable(R.drawable.ic_field_error);

                break;
            // Code 2: forwards the mentioned User2 to the holder's onClick function; when that
            // function is null the click does nothing.
            case 2:final MentionViewHolder this_with6 = (MentionViewHolder) target;
        final User2 user = (User2) payload;
        hl.i_2.f(this_with6, "this$0");
        hl.i_2.f(user, "$user");
        Function1<User2, Unit> mentionClicked =this_with6.onClick;
        if (mentionClicked != null) {
            mentionClicked.invoke(user);
        }

                break;
            // Code 3: sends the command prefix to the balloon's listener.
            case 3:final BalloonHelper this_with5 = (BalloonHelper) target;
        final String commandPrefix = (String) payload;
        hl.i_2.f(this_with5, "this$0");
        hl.i_2.f(commandPrefix, "$commandPrefix");
        BalloonHelper.BalloonListener mListener = this_with5.mListener;
        // An unset listener is not skipped: this branch throws, so BalloonHelper must have
        // mListener assigned before this click can fire.
        if (mListener == null) {
            hl.i_2.l("mListener");
            throw null;
        }
        // The picked text is the prefix plus a space and the letter g, so a prefix of "/a" yields
        // "/a g".
        mListener.onItemPicked(commandPrefix + " g");

                break;
            case 4:
                // Code 4: closes the reaction sheet first, then reports the RecentMessageItem to
                // its listener.
                final ReactionPickerSheet this_dismissWithListener = (ReactionPickerSheet) target;
                final RecentMessageItem item1 = (RecentMessageItem) payload;

                hl.i_2.f(this_dismissWithListener, "this$0");
                hl.i_2.f(item1, "$item");
                this_dismissWithListener.dismiss();
                this_dismissWithListener.listener.onReactionPicked(item1);

                break;
            case 5:
                // Code 5: closes the friend options sheet, then asks its listener to send an email
                // for the user's username.
                FriendOptionsSheet this_with4 = (FriendOptionsSheet) target;
                User2 item2 = (User2) payload;

                hl.i_2.f(this_with4, "this$0");
                hl.i_2.f(item2, "$item");
                this_with4.dismiss();
                FriendOptionsSheet.FriendOptionsListener<String> friendOptionsListener =this_with4.listener;
                String username = item2.getUsername();
                hl.i_2.c(username);
                // onSendEmail receives the username, not the User2 object.
                friendOptionsListener.onSendEmail(username);

                break;
            case 6:
                // Code 6: closes the selection sheet, then reports the chosen UserItem to its
                // listener.
                UserSelectionSheet this_with3 = (UserSelectionSheet) target;
                UserItem item3 = (UserItem) payload;

                hl.i_2.f(this_with3, "this$0");
                hl.i_2.f(item3, "$item");
                this_with3.dismiss();
                this_with3.listener.onUserSelected(item3);

                break;
            case 7:
                // Code 7: closes the action sheet, then hands the UserItem to its listener's
                // onUserAction.
                UserActionSheet this_with2 = (UserActionSheet) target;
                UserItem item4 = (UserItem) payload;
                hl.i_2.f(this_with2, "this$0");
                hl.i_2.f(item4, "$item");
                this_with2.dismiss();
                this_with2.listener.onUserAction(item4);

                break;
            default:
                // Default: replays the click into a FastAdapter ClickEventHook, with target as the
                // clicked row's ViewHolder and payload as the hook.
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                EventHook eventHook = (EventHook) payload;
                hl.i_2.f(viewHolder, "$viewHolder");
                hl.i_2.f(eventHook, "$this_attachToView");


                // The owning FastAdapter is read from a tag on the row view; if the tag is absent
                // or of another type, the click is dropped.
                Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
                FastAdapter fastAdapter = null;
                if (tag instanceof FastAdapter) {
                    fastAdapter = (FastAdapter) tag;
                }
                int position2;
                View v;
                IItem item5 = null;

                if (fastAdapter != null) {
                    position2 = viewHolder.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, returned while the holder has no adapter
                    // position, such as after its item was removed; such clicks are ignored.
                    if (position2 != -1) {
                        v =viewHolder.itemView;
                        Object tag2;
                        if (v == null) {
                            tag2 =null;
                        } else {
                            tag2 =v.getTag(R.id.fastadapter_item);
                        }
                        // The item bound to the row is also kept as a view tag; without an IItem
                        // there, the hook is not called.
                        if (tag2 instanceof IItem) {
                            item5 = (IItem) tag2;
                        } else {
                            item5 = null;
                        }
                        if (item5 != null) {
                            // The hook must be a ClickEventHook; any other EventHook payload throws
                            // ClassCastException here.
                            ClickEventHook clickEventHook = (ClickEventHook) eventHook;
                            hl.i_2.e(view, "v");
                            clickEventHook.onClick(view, position2, fastAdapter, item5);
                        }
                    }
                }

                break;
        }
    }
}
