package nativecrash;

/**
 * A native crash session's files (Crashlytics' NativeSessionFileProvider); the code reads none of
 * them, so it declares no member.
 */
public interface d {
}
