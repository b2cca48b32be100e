package mentions;

/**
 * Mention check as the comment input calls it; hands on to app.files.StringUtils.
 */
public final class MentionUtils {
    private MentionUtils() {
    }

    public static boolean isMention(String text) {
        return app.files.StringUtils.isMention(text);
    }
}
