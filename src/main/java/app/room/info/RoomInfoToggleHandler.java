/*
 * Kotlin callback that forwards a Boolean to RoomInfoActivity.updateProgress, with a null first
 * argument, and returns Unit.
 */
package app.room.info;

import com.torbenex.live.features.room.info.RoomInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoomInfoToggleHandler extends Lambda implements Function1 {
    public final RoomInfoActivity activity;

    public RoomInfoToggleHandler(RoomInfoActivity roomInfoActivity) {
        super(1);
        this.activity = roomInfoActivity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // A null argument fails here on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.activity.updateProgress(null, booleanValue);
        return Unit.INSTANCE;
    }
}
