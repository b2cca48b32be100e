package logging;

import timber.log.Timber;

/**
 * Stands for timber.log.Timber under the name some files use: field log is the Forest, whose
 * members hand on to it; warn = Timber.w, error = Timber.e, debug = Timber.d.
 */
public final class Logger {
    private Logger() {
    }

    public static final Log log = new Log();

    public static final class Log {
        private Log() {
        }

        public void warn(String message, Object... args) {
            Timber.Forest.w(message, args);
        }

        public void error(Throwable t, String message, Object... args) {
            Timber.Forest.e(t, message, args);
        }

        public void debug(String message, Object... args) {
            Timber.Forest.d(message, args);
        }
    }
}
