/*
 * Holds a clock and a map from Priority to per-priority settings as an immutable pair. The
 * constructor rejects a null for either value with a NullPointerException named after the field.
 * The accessors return the stored references, and toString, equals and hashCode are all built from
 * these two values, so two configs with equal clocks and equal maps compare equal and hash alike.
 */
package app.scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

/**
 * AutoValue implementation of {@link SchedulerConfig}.
 */
public final class AutoValue_SchedulerConfig extends SchedulerConfig {

  public final Clock clock;
  public final Map<Priority, a_2> values;

  public AutoValue_SchedulerConfig(
      Clock clock,
      Map<Priority, a_2> values) {
    
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  public final Clock clock() {
    return clock;
  }

  @Override
  public final Map<Priority, a_2> values() {
    return values;
  }

  @Override
  public final String toString() {
    return new StringBuilder("SchedulerConfig{clock=")
        .append(clock)
        .append(", values=")
        .append(values)
        .append("}")
        .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SchedulerConfig is accepted, not only this class, and its values are read through the
    // accessors.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.clock()))
           && (this.values.equals(that.values()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

}
