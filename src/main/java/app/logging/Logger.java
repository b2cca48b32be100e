package app.logging;

import timber.log.Timber;

/**
 * The app's logging facade over Timber. error(e) logs a failure; log(message), Log2.log(message)
 * and the log writer all write a debug line (the screens reach the same channel under these names).
 */
public final class Logger {

    public static final Writer log = new Writer();

    private Logger() {
    }

    public static void error(Throwable e) {
        Timber.Forest.e(e);
    }

    public static void log(String message) {
        Timber.Forest.d(message);
    }

    public static final class Log2 {
        private Log2() {
        }

        public static void log(String message) {
            Timber.Forest.d(message);
        }
    }

    public static final class Writer {
        private Writer() {
        }

        public void log(String message) {
            Timber.Forest.d(message);
        }
    }
}
