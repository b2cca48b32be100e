package util;

/** Hands the sticker categories their tables. */
public final class BlockingTransformer {
    private BlockingTransformer() {}

    /** The table as built, ready to be handed out by the category. */
    public static <T> T[] transform(T[] entries) {
        return entries;
    }
}
