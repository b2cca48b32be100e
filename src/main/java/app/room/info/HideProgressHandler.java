package app.room.info;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Progress callback of the room edit screen's load: hides the progress, whatever the flag says.
 */
public final class HideProgressHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final EditRoomInfoActivity activity;

    public HideProgressHandler(EditRoomInfoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean loading) {
        this.activity.updateProgress(null, false);
        return Unit.INSTANCE;
    }
}
