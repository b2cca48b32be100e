package app.scheduling;

import java.util.Map;

/**
 * AutoValue implementation of {@link SchedulerConfig}.
 */
public final class AutoValue_SchedulerConfig extends SchedulerConfig {

  public final d7.a_2 clock;
  public final Map<r6.d, a_2> values;

  public AutoValue_SchedulerConfig(
      d7.a_2 clock,
      Map<r6.d, a_2> values) {
    
    // The null checks here are what let equals and hashCode dereference both fields without
    // checking them again.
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
  public final d7.a_2 clock() {
    return clock;
  }

  @Override
  public final Map<r6.d, a_2> values() {
    return values;
  }

  @Override
  public final String toString() {
    return a4.e_2.f("SchedulerConfig{clock=")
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
    // This accepts any SchedulerConfig and reads the other side through its accessors, so it
    // matches configs built by other subclasses.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.clock()))
           && (this.values.equals(that.values()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Start at 1, then for each field multiply by 1000003 and xor its hash. The hash must use the
    // same two fields as equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

}
