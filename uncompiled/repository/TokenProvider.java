package repository;

import j8.i_2;

/**
 * Exposes a string state stream, a label, and a refresh trigger.
 */
public interface TokenProvider {
    i_2<String> observeState();
    String getLabel();
    void refresh();
}
