/*
 * Declares two draw calls as suspend functions, both resuming with a Draw.
 */
package app.api;

import kotlin.coroutines.Continuation;
import app.model3.Draw;

public interface LotteryService {
    Object lottery(Continuation<? super Draw> continuation);

    /**
     * Resumes with the updated Draw after buying the given number of tickets.
     */
    Object buyTickets(int quantity, Continuation<? super Draw> continuation);
}
