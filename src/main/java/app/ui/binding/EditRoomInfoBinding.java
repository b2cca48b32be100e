/*
 * Binds the room settings screen's views to fields. inflate creates activity_edit_room_info and
 * passes its root to bind. bind looks up fifteen views in a labeled block and either builds the
 * binding or throws naming the first one it could not find. The constructor stores those views,
 * points two extra fields at the same objects, and searches rootView for two more views that bind
 * never checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torbenex.live.R;

/**
 * Views of activity_edit_room_info: the owner, capacity, description and lock-level fields with
 * their edit buttons, the public-kick and voice/image switches, the moderator list and the toolbar.
 * descriptionInput and shareImageSwitch are the names the room-info handlers give to
 * descriptionEditText and enableVoiceImageSwitch; roomNameInput and announcementInput are the
 * layout's hidden name and announcement inputs, which only the update handler touches (it clears
 * their focus).
 */
public final class EditRoomInfoBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final ImageButton capacityEditButton;

    public final AppCompatEditText capacityEditText;

    public final RelativeLayout changeOwner;

    public final ImageButton descriptionEditButton;

    public final AppCompatEditText descriptionEditText;

    public final SwitchMaterial enableVoiceImageSwitch;

    public final ConstraintLayout layoutShareImageVoice;

    public final EditText lockLevelEditText;

    public final ImageButton lockLevelImageView;

    public final RecyclerView moderatorRecyclerView;

    public final ImageButton ownerEditButton;

    public final AppCompatEditText ownerEditText;

    public final ImageButton ownerUpdateButton;

    public final SwitchMaterial publicKickSwitch;

    public final MaterialToolbar toolbar;

    /**
     * Assigned the very object passed as descriptionEditText, not a copy, so text or focus changes
     * through either field act on one view.
     */
    public final AppCompatEditText descriptionInput;

    public final SwitchMaterial shareImageSwitch;

    /**
     * Set by an unchecked findViewById in the constructor, so it is null whenever rootView holds
     * no view with that id; code reading it must allow for that.
     */
    public final AppCompatEditText roomNameInput;

    public final AppCompatEditText announcementInput;

    /**
     * Argument order must match the call at the end of bind. Several parameters share a type
     * (ImageButton, AppCompatEditText, SwitchMaterial), so a swap compiles but binds the wrong
     * view. rootView must be non-null, because the constructor searches it.
     */
    public EditRoomInfoBinding(CoordinatorLayout rootView, ImageButton capacityEditButton, AppCompatEditText capacityEditText, RelativeLayout changeOwner, ImageButton descriptionEditButton, AppCompatEditText descriptionEditText, SwitchMaterial enableVoiceImageSwitch, ConstraintLayout layoutShareImageVoice, EditText lockLevelEditText, ImageButton lockLevelImageView, RecyclerView moderatorRecyclerView, ImageButton ownerEditButton, AppCompatEditText ownerEditText, ImageButton ownerUpdateButton, SwitchMaterial publicKickSwitch, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.capacityEditButton = capacityEditButton;
        this.capacityEditText = capacityEditText;
        this.changeOwner = changeOwner;
        this.descriptionEditButton = descriptionEditButton;
        this.descriptionEditText = descriptionEditText;
        this.enableVoiceImageSwitch = enableVoiceImageSwitch;
        this.layoutShareImageVoice = layoutShareImageVoice;
        this.lockLevelEditText = lockLevelEditText;
        this.lockLevelImageView = lockLevelImageView;
        this.moderatorRecyclerView = moderatorRecyclerView;
        this.ownerEditButton = ownerEditButton;
        this.ownerEditText = ownerEditText;
        this.ownerUpdateButton = ownerUpdateButton;
        this.publicKickSwitch = publicKickSwitch;
        this.toolbar = toolbar;
        // Both aliases come from the parameters rather than a lookup, so they are non-null
        // whenever bind built the binding.
        this.descriptionInput = descriptionEditText;
        this.shareImageSwitch = enableVoiceImageSwitch;
        // The activity builds this binding with the views above, so these two are found here.
        this.roomNameInput = rootView.findViewById(R.id.roomNameInput);
        // findViewById returns null when nothing under rootView has this id. A view of another
        // class throws ClassCastException here, inside the constructor, rather than later.
        this.announcementInput = rootView.findViewById(R.id.announcementInput);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the layout gets no layout params from a container and nothing is attached.
     */
    public static EditRoomInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, or addView throws after the layout has been
     * inflated.
     */
    public static EditRoomInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives layout params fitted to that parent, while the
        // single addView below keeps the view from being added twice.
        View root = inflater.inflate(R.layout.activity_edit_room_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditRoomInfoBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // Every lookup that returns null breaks out of this block with id still holding that
        // view's id, skipping the return and falling through to the throw. For example, if
        // capacityEditButton is found but capacityEditText is not, id is R.id.capacityEditText at
        // the break and the other thirteen views are never searched.
        missingId: {
            id = R.id.capacityEditButton;
            ImageButton capacityEditButton = ViewBindings.findChildViewById(rootView, id);
            if (capacityEditButton == null) {
                break missingId;
            }
            id = R.id.capacityEditText;
            AppCompatEditText capacityEditText = ViewBindings.findChildViewById(rootView, id);
            if (capacityEditText == null) {
                break missingId;
            }
            id = R.id.changeOwner;
            RelativeLayout changeOwner = ViewBindings.findChildViewById(rootView, id);
            if (changeOwner == null) {
                break missingId;
            }
            id = R.id.descriptionEditButton;
            ImageButton descriptionEditButton = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEditButton == null) {
                break missingId;
            }
            id = R.id.descriptionEditText;
            AppCompatEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEditText == null) {
                break missingId;
            }
            id = R.id.enableVoiceImageSwitch;
            SwitchMaterial enableVoiceImageSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableVoiceImageSwitch == null) {
                break missingId;
            }
            id = R.id.layoutShareImageVoice;
            ConstraintLayout layoutShareImageVoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareImageVoice == null) {
                break missingId;
            }
            id = R.id.lockLevelEditText;
            EditText lockLevelEditText = ViewBindings.findChildViewById(rootView, id);
            if (lockLevelEditText == null) {
                break missingId;
            }
            id = R.id.lockLevelImageView;
            ImageButton lockLevelImageView = ViewBindings.findChildViewById(rootView, id);
            if (lockLevelImageView == null) {
                break missingId;
            }
            id = R.id.moderatorRecyclerView;
            RecyclerView moderatorRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (moderatorRecyclerView == null) {
                break missingId;
            }
            id = R.id.ownerEditButton;
            ImageButton ownerEditButton = ViewBindings.findChildViewById(rootView, id);
            if (ownerEditButton == null) {
                break missingId;
            }
            id = R.id.ownerEditText;
            AppCompatEditText ownerEditText = ViewBindings.findChildViewById(rootView, id);
            if (ownerEditText == null) {
                break missingId;
            }
            id = R.id.ownerUpdateButton;
            ImageButton ownerUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (ownerUpdateButton == null) {
                break missingId;
            }
            id = R.id.publicKickSwitch;
            SwitchMaterial publicKickSwitch = ViewBindings.findChildViewById(rootView, id);
            if (publicKickSwitch == null) {
                break missingId;
            }
            // The toolbar is checked last, so it is named only when all fourteen views before it
            // were found.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // rootView must be a CoordinatorLayout, or this cast throws ClassCastException; the
            // two extra lookups then happen in the constructor.
            return new EditRoomInfoBinding((CoordinatorLayout) rootView, capacityEditButton, capacityEditText, changeOwner, descriptionEditButton, descriptionEditText, enableVoiceImageSwitch, layoutShareImageVoice, lockLevelEditText, lockLevelImageView, moderatorRecyclerView, ownerEditButton, ownerEditText, ownerUpdateButton, publicKickSwitch, toolbar);
        }
        // Reached only through a break, so id is the first view not found; getResourceName turns
        // it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
