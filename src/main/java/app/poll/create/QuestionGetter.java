/*
 * Gives a property reference that reads the question text of a CreatePollViewState, used with
 * OptionsGetter to observe poll state.
 */
package app.poll.create;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class QuestionGetter extends PropertyReference1Impl {
    public static final QuestionGetter INSTANCE = new QuestionGetter();

    public QuestionGetter() {
        super(CreatePollViewState.class, "question", "getQuestion()Ljava/lang/String;", 0);
    }

    public Object get(Object obj) {
        return ((CreatePollViewState) obj).question;
    }
}
