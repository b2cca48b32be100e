/*
 * Shows a small popup for one user with their name, avatar and four buttons for chat, email,
 * transfer and profile. Each button dismisses the dialog, then passes origin, the matching
 * UserAction, the user id and the name to actionListener. onCreateView places the window at the
 * top centre, lets outside taps cancel it and binds the layout view by view, throwing if a child
 * is missing; onResume then fixes the width and vertical offset. An instance with an empty id, as
 * the no-arg constructor makes, is dismissed in onViewCreated before any view is filled.
 */
package dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.model.types.ListCategory;
import app.model.types.UserAction;
import app.ui.binding.UserDialogBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

import app.image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import extensions.ViewExtensions;

public final class UserProfileDialogFragment extends DialogFragment {
    public UserDialogBinding binding;
    /**
     * Receives origin, action, user id and user name when a button is tapped. It may be null, as
     * the no-arg constructor passes null.
     */
    public final Function4<ListCategory, UserAction, String, String, Unit> actionListener;
    public final String avatarUrl;
    public final ListCategory origin;
    public final String userId;
    public final String userName;

    public UserProfileDialogFragment() {
        // The empty id marks this instance for onViewCreated to dismiss, so the null listener is
        // never invoked: no click listener gets attached.
        this("", null, null, null);
    }

    public UserProfileDialogFragment(String userId, String str, String str2, Function4 function4) {
        super();
        Intrinsics.checkNotNullParameter(userId, "id");
        // origin is always FRIEND_PROFILE, and no constructor argument sets it.
        ListCategory origin = ListCategory.FRIEND_PROFILE;
        this.userId = userId;
        this.userName = str;
        this.avatarUrl = str2;
        this.origin = origin;
        this.actionListener = function4;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog returns null when the fragment is not shown as a dialog, and then the window
        // steps are skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 49 is Gravity.TOP (48) | Gravity.CENTER_HORIZONTAL (1). The y offset set in onResume is
            // measured down from this top edge.
            Window window = dialog.getWindow();
            if (window != null) {
                // Top, horizontally centred
                window.setGravity(49);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // A tap outside the card cancels and closes the dialog.
            dialog2.setCanceledOnTouchOutside(true);
        }
        // attachToRoot is false because DialogFragment adds the returned view to the dialog
        // itself.
        View viewInflate = inflater.inflate(R.layout.layout_user_dialog, container, false);
        // i2 always holds the id being looked up, so the exception below names the first missing
        // view. For example, if name is absent, lookup stops there, the message ends with that
        // id's resource name, and profile and transfer are never checked.
        int i2 = R.id.chat;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(viewInflate, R.id.chat);
        if (imageButton != null) {
            i2 = R.id.email;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(viewInflate, R.id.email);
            if (imageButton2 != null) {
                i2 = R.id.icon;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(viewInflate, R.id.icon);
                if (simpleDraweeView != null) {
                    i2 = R.id.name;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.name);
                    if (materialTextView != null) {
                        i2 = R.id.profile;
                        ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(viewInflate, R.id.profile);
                        if (imageButton3 != null) {
                            i2 = R.id.transfer;
                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(viewInflate, R.id.transfer);
                            if (imageButton4 != null) {
                                // All six views were found. The root is cast to MaterialCardView,
                                // so the layout's root must be one.
                                this.binding = new UserDialogBinding((MaterialCardView) viewInflate, imageButton, imageButton2, simpleDraweeView, materialTextView, imageButton3, imageButton4);
                                return viewInflate;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A dialog that the system builds again (after a rotation) has no user to act on.
        if (userId.isEmpty()) {
            dismiss();
            return;
        }
        UserDialogBinding userDialogBinding = this.binding;
        if (userDialogBinding == null) {
            // The call always throws, naming the property bind, so the throw null after it is
            // never reached; the same guard precedes each later access.
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // A null userName just leaves the name view empty.
        userDialogBinding.nameView.setText(this.userName);
        UserDialogBinding userDialogBinding2 = this.binding;
        if (userDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        SimpleDraweeView simpleDraweeView = userDialogBinding2.iconView;
        Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "bind.icon");
        ImageLoader.load(simpleDraweeView, this.avatarUrl);
        UserDialogBinding userDialogBinding3 = this.binding;
        if (userDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // Dismiss runs before the listener, so the dialog closes even if the listener throws. The
        // fields read after it are final and stay valid.
        ViewExtensions.onClick(userDialogBinding3.chatButton, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                UserProfileDialogFragment.this.dismiss();
                UserProfileDialogFragment fragment = UserProfileDialogFragment.this;
                fragment.actionListener.invoke(fragment.origin, UserAction.CHAT, fragment.userId, fragment.userName);
                return Unit.INSTANCE;
            }
        });
        UserDialogBinding userDialogBinding4 = this.binding;
        if (userDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // Same pattern as the chat button, reporting EMAIL.
        ViewExtensions.onClick(userDialogBinding4.emailButton, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                UserProfileDialogFragment.this.dismiss();
                UserProfileDialogFragment fragment = UserProfileDialogFragment.this;
                fragment.actionListener.invoke(fragment.origin, UserAction.EMAIL, fragment.userId, fragment.userName);
                return Unit.INSTANCE;
            }
        });
        UserDialogBinding userDialogBinding5 = this.binding;
        if (userDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // Same pattern, reporting TRANSFER.
        ViewExtensions.onClick(userDialogBinding5.transferButton, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                UserProfileDialogFragment.this.dismiss();
                UserProfileDialogFragment fragment = UserProfileDialogFragment.this;
                fragment.actionListener.invoke(fragment.origin, UserAction.TRANSFER, fragment.userId, fragment.userName);
                return Unit.INSTANCE;
            }
        });
        UserDialogBinding userDialogBinding6 = this.binding;
        if (userDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // The profile button reports VIEW.
        ViewExtensions.onClick(userDialogBinding6.profileButton, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                UserProfileDialogFragment.this.dismiss();
                UserProfileDialogFragment fragment = UserProfileDialogFragment.this;
                fragment.actionListener.invoke(fragment.origin, UserAction.VIEW, fragment.userId, fragment.userName);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onResume() {
        WindowManager.LayoutParams attributes;
        // Size and offset are applied on every resume, once the dialog window exists.
        super.onResume();
        Dialog dialog = getDialog();
        Window dialogWindow = null;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }
        // 246dp wide, 80dp below the top edge
        if (attributes != null) {
            // Resources.getSystem() supplies the device density. For example, at 2.0 the width is
            // 492 px and the y offset 160 px, and at 1.5 they are 369 and 120; the int cast drops
            // any fraction.
            attributes.width = (int) (246 * Resources.getSystem().getDisplayMetrics().density);
        }
        if (attributes != null) {
            attributes.y = (int) (80 * Resources.getSystem().getDisplayMetrics().density);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialogWindow = dialog2.getWindow();
        }
        if (dialogWindow != null) {
            // Changed LayoutParams take effect only once passed back through setAttributes. Both
            // lookups reach the same dialog's window.
            dialogWindow.setAttributes(attributes);
        }
    }
}
