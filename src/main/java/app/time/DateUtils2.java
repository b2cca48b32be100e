package app.time;

/**
 * Whether the chat input has the focus; InputFocusListener keeps it up to date.
 */
public final class DateUtils2 {
    public static boolean focused;

    private DateUtils2() {
    }
}
