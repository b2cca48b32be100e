/*
 * Exposes a Task that yields a String, a label, and a refresh call.
 */
package repository;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    Task<String> observeState();
    String getLabel();
    void refresh();
}
