package app.crash;

/** The crash reporter's core as the previous-crash check sees it: it holds the controller parts. */
public final class CrashContext {
    public final Reflection reflection;

    public CrashContext(Reflection reflection) {
        this.reflection = reflection;
    }
}
