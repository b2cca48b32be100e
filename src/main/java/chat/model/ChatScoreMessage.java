/*
 * Immutable score message with an optional message id and score and a required type.
 */
package chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;

public final class ChatScoreMessage {
    private final String message_id;
    private final Integer score;
    private final String type;

    public final String getMessage_id() {
        return this.message_id;
    }

    /**
     * Bit 1 of i10 replaces str with null and bit 2 replaces num with null; for i10 = 3 both
     * become null and only str2 is kept.
     */
    public ChatScoreMessage(String str, Integer num, String str2, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        this((i10 & 1) != 0 ? null : str, (i10 & 2) != 0 ? null : num, str2);
    }

    public final Integer getScore() {
        return this.score;
    }

    public final String getType() {
        return this.type;
    }

    public ChatScoreMessage(String str, Integer num, String str2) {
        i_2.f(str2, "type");
        this.message_id = str;
        this.score = num;
        this.type = str2;
    }
}
