/*
 * Kotlin one-argument callback that forwards a Boolean flag to
 * EditRoomInfoActivity.updateProgress, with null as the first argument, and returns Unit.
 */
package app.room.info;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditRoomInfoToggleHandler extends Lambda implements Function1 {
    public final EditRoomInfoActivity activity;

    public EditRoomInfoToggleHandler(EditRoomInfoActivity editRoomInfoActivity) {
        super(1);
        this.activity = editRoomInfoActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Unboxing throws if the callback is given null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.activity.updateProgress(null, booleanValue);
        return Unit.INSTANCE;
    }
}
