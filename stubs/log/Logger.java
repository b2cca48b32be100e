package log;

import timber.log.Timber;

/**
 * Stands for timber.log.Timber under the name the room-info editor uses: INSTANCE.log hands on
 * to Timber.d.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public void log(String message, Object... args) {
        Timber.Forest.d(message, args);
    }
}
