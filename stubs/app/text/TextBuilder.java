package app.text;

/**
 * Stands for a shrinker's outlined helpers: every builder member is `new java.lang.StringBuilder(s)`;
 * hashStep is one step of a data class's hashCode, (h + s.hashCode()) * m.
 */
public final class TextBuilder {
  private TextBuilder() {}

  public static StringBuilder startWith(String s) { return new StringBuilder(s); }

  public static StringBuilder newBuilder(String s) { return new StringBuilder(s); }

  public static StringBuilder of(String s) { return new StringBuilder(s); }

  public static StringBuilder create(String s) { return new StringBuilder(s); }

  public static StringBuilder start(String s) { return new StringBuilder(s); }

  public static int hashStep(String s, int h, int m) { return (h + s.hashCode()) * m; }
}
