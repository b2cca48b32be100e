/*
 * Abstract value pairing a clock with settings per Priority, from which b derives a retry delay.
 */
package app.scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.auto.value.AutoValue;

import java.util.Map;
import java.util.Set;

@AutoValue
public abstract class SchedulerConfig {

  /**
   * The delay is 3^(attempts − 1) × baseDelay × a factor of at least 1, raised to the time left
   * until backendTime and capped at config.c(). With baseDelay 1000: attempt 1 takes log of 0,
   * which gives factor 1 and a delay of 1000; attempt 3 gives factor ln 10000 / ln 2000 ≈ 1.21 and
   * a delay of about 10905. A priority missing from values() throws NullPointerException.
   */
  public final long b(Priority priority, long backendTime, int numberOfAttempts) {
    long clockedTime = backendTime - clock().getTime();
    a_2 config = values().get(priority);
    long baseDelay = config.a();
    int atNumber = numberOfAttempts - 1;
    long logBase = baseDelay > 1L ? baseDelay : 2L;
    double randomFactor = Math.max(1.0D, Math.log(10000.0D) / Math.log(logBase * atNumber));
    long delay = (long) (Math.pow(3.0D, atNumber) * baseDelay * randomFactor);
    return Math.min(Math.max(delay, clockedTime), config.c());
  }

  public abstract Clock clock();

  public abstract Map<Priority, a_2> values();

  @AutoValue
  public abstract static class a_2 {
    public abstract long a();
    public abstract Set<b_2> b();
    public abstract long c();

    @AutoValue.Builder
    public abstract static class a_3 {}
  }

  public enum b_2 {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING,
  }
}
