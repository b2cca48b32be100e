/*
 * Kotlin function reference bound to a RoomsFragment. Called with a subject and a description, it
 * asks the fragment's view model to create a room and passes it fresh progress and completion
 * handlers built for the same fragment.
 */
package app.chatroom2;

import com.torbenex.live.features.room.ChatRoomViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// `RoomsFragment::onCreatePressed` bound reference (Function2<String,String,Unit>).
public final class CreateRoomAction extends FunctionReferenceImpl implements Function2 {
    public CreateRoomAction(RoomsFragment roomsFragment) {
        // Arity 2 and the bound fragment as receiver; the name and JVM signature describe the
        // referenced method to Kotlin reflection.
        super(2, roomsFragment, RoomsFragment.class, "onCreatePressed", "onCreatePressed(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    public final Unit invoke(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(str2, "p1");
        // The receiver field holds the fragment passed to the constructor, so this cast matches
        // the constructor's parameter type.
        RoomsFragment roomsFragment = (RoomsFragment) this.receiver;
        // Launches the room creation in the view model; failures are ignored here.
        try {
            ChatRoomViewModel viewModel = roomsFragment.getViewModel();
            RoomCreatedHandler onCreated = new RoomCreatedHandler(roomsFragment);
            RoomCreatingProgressHandler onProgress = new RoomCreatingProgressHandler(roomsFragment);
            viewModel.createChatRoom(str, str2, onProgress, onCreated);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }

    /** Function2's erased form, which callers of the raw interface reach. */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Casts both arguments to String, so a non-String argument fails with ClassCastException
        // before any room is requested.
        return invoke((String) p0, (String) p1);
    }
}
