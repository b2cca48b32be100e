/*
 * Poll question plus option list; the constructor passes both to i_2.f before storing them, and
 * the list is kept as given, not copied.
 */
package app.poll;

import hl.i_2;

import java.util.List;

public final class Poll  {
    private final String question;
    private final List<String> options;
    public Poll(String question, List<String> options) {
        i_2.f(question, "question");
        i_2.f(options, "options");
        this.question = question;
        this.options = options;
    }

    public final List<String> getOptions() {
        return options;
    }

    public final String getQuestion() {
        return question;
    }
}
