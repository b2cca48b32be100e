/*
 * Gives a property reference that reads the options list of a CreatePollViewState; PollViewModel
 * pairs it with QuestionGetter to watch both fields.
 */
package app.poll.create;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OptionsGetter extends PropertyReference1Impl {
    public static final OptionsGetter INSTANCE = new OptionsGetter();

    public OptionsGetter() {
        super(CreatePollViewState.class, "options", "getOptions()Ljava/util/List;", 0);
    }

    public Object get(Object obj) {
        return ((CreatePollViewState) obj).options;
    }
}
