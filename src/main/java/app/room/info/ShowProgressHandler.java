package app.room.info;

import com.torbenex.live.features.room.info.EditRoomInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Progress callback of the share-image switch: shows the progress while the request runs and
 * hides it when the flag turns false.
 */
public final class ShowProgressHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final EditRoomInfoActivity activity;

    public ShowProgressHandler(EditRoomInfoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean loading) {
        this.activity.updateProgress(null, loading.booleanValue());
        return Unit.INSTANCE;
    }
}
