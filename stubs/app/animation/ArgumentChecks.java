package app.animation;

/**
 * Stands for a shrinker's outlined helper of data-class toString: appendBooleanAndChar appends
 * the boolean and the closing char to the builder and returns the text.
 */
public final class ArgumentChecks {
  private ArgumentChecks() {}

  public static String appendBooleanAndChar(StringBuilder builder, boolean value, char end) {
    builder.append(value);
    builder.append(end);
    return builder.toString();
  }
}
