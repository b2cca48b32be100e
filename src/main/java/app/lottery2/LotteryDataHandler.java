/*
 * Callback that receives a draw and an error. An error is shown on the activity. Otherwise the
 * draw's UTC time becomes the seconds remaining, and a CountdownTicker starts when that number is
 * positive. The HTML result is then rendered, and the tickets are converted and handed to the
 * lottery adapter. A null draw with no error does nothing.
 */
package app.lottery2;

import android.os.Handler;

import app.leaderboard.ListPage;
import app.error.SmartError;
import app.model3.Draw;
import app.model3.Ticket;
import app.files.StringUtils;
import app.ui.binding.LotteryBinding;

import com.torbenex.live.features.lottery.LotteryActivity;

import kotlin.jvm.functions.Function2;

import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;

public final class LotteryDataHandler extends Lambda implements Function2 {

    public final LotteryActivity activity;

    public LotteryDataHandler(LotteryActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        try {
            Draw result = (Draw) p1;
            SmartError smartError = (SmartError) p2;
            // The error wins: when one is present, the draw is ignored even if it is non-null.
            if (smartError != null) {
                activity.showError(smartError);
            } else {
                LotteryActivity activity = this.activity;
                if (result != null) {
                    // T and Z are quoted literals here. Because the zone is then set to UTC, the
                    // text is read as UTC time.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String drawAt = result.getDraw_at();
                    Date now = new Date();
                    long millisLeft = format.parse(drawAt).getTime() - now.getTime();
                    LongRef secondsLeft = new LongRef();
                    // Integer division truncates toward zero. 90,500 ms gives 90 seconds, and -500
                    // ms gives 0, so a draw less than a second away, or already past, starts no
                    // countdown.
                    secondsLeft.element = millisLeft / 1000;
                    // A no-argument Handler binds to the calling thread's Looper, so this must run
                    // on a thread that has one, such as the main thread.
                    Handler handler = new Handler();
                    if (secondsLeft.element > 0L) {
                        // Delay 0 runs the first tick at once. The ticker decrements before it
                        // displays, so with 90 seconds left the first values shown are 00, 00, 01
                        // and 29.
                        handler.postDelayed(new CountdownTicker(secondsLeft, handler, activity), 0L);
                    }
                    // The result label changes only when a result exists; a null result leaves
                    // whatever text was there.
                    if (result.getResult() != null) {
                        ((LotteryBinding) activity.getBinding()).resultText.setText(StringUtils.fromHtml(result.getResult()));
                    }
                    if (result.getTickets() != null) {
                        ListPage adapter = activity.lotteryAdapter;
                        // An unset lotteryAdapter throws UninitializedPropertyAccessException
                        // here.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lotteryAdapter");
                            throw null;
                        }
                        List<Ticket> tickets = result.getTickets();
                        Intrinsics.checkNotNull(tickets);
                        adapter.setItems(LotteryActivity.toTicketItems(tickets));
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including a ParseException from a draw_at that does not match the
            // pattern, leaves through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable itself is
        // thrown; the method never returns normally.
        throw (T) thrown;
    }
}
