/*
 * Defines the user actions of the poll-creation screen, which PollViewModel.handleAction
 * dispatches on: editing the question or an option, deleting an option by index, adding an option
 * and submitting. The classes that carry data give value equality, a matching hash and a readable
 * toString, so two actions with the same data compare equal. OnAddOption and OnSubmit carry no
 * data and do not override equals, so they are compared by identity against their single INSTANCE.
 */
package app.poll.create;

import app.misc.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class PollAction {

    public static final class OnQuestionChanged extends PollAction {
        public final String question;

        public OnQuestionChanged(String question) {
            // Rejects a null question at once with Kotlin's null-check exception, which is why
            // hashCode below can call question.hashCode with no null guard.
            Intrinsics.checkNotNullParameter(question, "question");
            this.question = question;
        }

        public final String toString() {
            return StringUtils.appendStringAndChar(new StringBuilder("OnQuestionChanged(question="), this.question, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnQuestionChanged)) {
                return false;
            }
            OnQuestionChanged onQuestionChanged = (OnQuestionChanged) obj;
            if (!Intrinsics.areEqual(this.question, onQuestionChanged.question)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.question.hashCode();
        }
    }

    public static final class OnOptionChanged extends PollAction {
        public final int index;
        public final String option;

        /**
         * Takes the text before the index, though the fields and toString put index first;
         * handleAction passes both on to UpdatePollOptionState in this same text-then-index order.
         */
        public OnOptionChanged(String option, int index) {
            Intrinsics.checkNotNullParameter(option, "option");
            this.index = index;
            this.option = option;
        }

        public final String toString() {
            StringBuilder builder = new StringBuilder("OnOptionChanged(index=");
            builder.append(this.index);
            builder.append(", option=");
            return StringUtils.appendStringAndChar(builder, this.option, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnOptionChanged)) {
                return false;
            }
            OnOptionChanged onOptionChanged = (OnOptionChanged) obj;
            if (this.index != onOptionChanged.index) {
                return false;
            }
            if (!Intrinsics.areEqual(this.option, onOptionChanged.option)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Combines the two fields as index times 31 plus the text's hash; for index 2 and
            // option "a" (hash 97) this gives 62 + 97 = 159.
            int result = this.index * 31;
            return this.option.hashCode() + result;
        }
    }

    public static final class OnDeleteOption extends PollAction {
        public final int index;

        public OnDeleteOption(int index) {
            this.index = index;
        }

        public final String toString() {
            StringBuilder builder = new StringBuilder("OnDeleteOption(index=");
            return StringUtils.appendIntAndChar(builder, this.index, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnDeleteOption)) {
                return false;
            }
            if (this.index != ((OnDeleteOption) obj).index) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The index itself is the hash, so OnDeleteOption(3) hashes to 3.
            return this.index;
        }
    }

    public static final class OnAddOption extends PollAction {
        /**
         * With no equals override, handleAction matches only this shared object, so a separately
         * constructed OnAddOption would fall through every branch.
         */
        public static final OnAddOption INSTANCE = new OnAddOption();
    }

    public static final class OnSubmit extends PollAction {
        /**
         * As with OnAddOption, only this shared instance is recognised as a submit.
         */
        public static final OnSubmit INSTANCE = new OnSubmit();
    }
}
