package app.poll.create;

import hl.n_2;

/**
 * Property reference for options. The name and signature must match CreatePollViewState's getter.
 */
public final class OptionsGetter extends n_2 {
    public static final OptionsGetter INSTANCE = new OptionsGetter();

    public OptionsGetter() {
        super(CreatePollViewState.class, "options", "getOptions()Ljava/util/List;");
    }

    public Object get(Object obj) {
        return ((CreatePollViewState) obj).options;
    }
}
