package app.chatroom2;

import com.torbenex.live.features.room.ChatRoomViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// `RoomsFragment::onCreatePressed` bound reference (Function2<String,String,Unit>).
public final class CreateRoomAction extends FunctionReferenceImpl implements Function2<String,String,Unit> {
    public CreateRoomAction(RoomsFragment roomsFragment) {
        super(2, roomsFragment, RoomsFragment.class, "onCreatePressed", "onCreatePressed(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Unit invoke(String str, String str2) {
        // These checks sit outside the try, so a null subject or description still throws to the
        // caller and is not swallowed.
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(str2, "p1");
        RoomsFragment roomsFragment = (RoomsFragment) this.receiver;
        // Launches the room creation in the view model; failures are ignored here.
        try {
            ChatRoomViewModel viewModel = roomsFragment.getViewModel();
            RoomCreatedAction onCreated = new RoomCreatedAction(roomsFragment);
            CreateRoomErrorAction onError = new CreateRoomErrorAction(roomsFragment);
            // The coroutine gets both callbacks bound to this fragment; this method returns
            // without waiting for it.
            t4.a_2.n0(viewModel.scope, null, 0, new CreateRoomCoroutine(viewModel, str, str2, null, onCreated, onError), 3);
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
