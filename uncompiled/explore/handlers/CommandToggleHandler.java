package explore.handlers;

import com.torbenex.live.features.explore.activity.CommandActivity;

public final class CommandToggleHandler extends hl.j_2 implements gl.l_2 {
    public final CommandActivity activity;

    public CommandToggleHandler(CommandActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object show) {
        // Unboxing throws NullPointerException if null is passed instead of a Boolean.
        boolean show1 = (Boolean) show;
        activity.updateProgress(null, show1);
        return vk.k_2.a;
    }
}
