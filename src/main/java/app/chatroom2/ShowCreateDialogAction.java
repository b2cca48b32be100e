/*
 * Zero-argument callback that builds a CreateRoomDialogFragment whose create callback is a
 * CreateRoomAction bound to the same fragment, then shows that dialog through the fragment's child
 * fragment manager.
 */
package app.chatroom2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/** Opens the create-room dialog, handing it our onCreatePressed. */
public final class ShowCreateDialogAction extends Lambda<Unit> implements Function0<Unit> {

    public final RoomsFragment $fragment;

    public ShowCreateDialogAction(RoomsFragment roomsFragment) {
        super(0);
        this.$fragment = roomsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        DialogFragment dialog = new CreateRoomDialogFragment(new CreateRoomAction(this.$fragment));
        Fragment fragment = this.$fragment;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The child manager nests the dialog under this fragment rather than under the activity;
        // the tag is the fragment's own tag, which may be null.
        dialog.show(fragment.getChildFragmentManager(), fragment.getTag());
        return Unit.INSTANCE;
    }

}
