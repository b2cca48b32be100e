/*
 * Answers, when run as a Callable, whether an earlier run ended in a crash. A marker file counts
 * as a crash and is deleted at once, so a later check no longer finds it. Without a marker, the
 * greatest report file name is passed to the session checker.
 */
package app.crash;

import android.util.Log;

import app.marker.CrashMarker;
import app.persistence.FileStore;
import app.persistence.ReportStore;

import java.io.File;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.Callable;

public final class PreviousCrashCheck implements Callable<Boolean> {
    public final CrashContext session;

    public PreviousCrashCheck(CrashContext crashContext) {
        this.session = crashContext;
    }

    @Override // java.util.concurrent.Callable
    public final Boolean call() {
        boolean previousCrash;
        Reflection reflection = this.session.reflection;
        CrashMarker crashMarker = reflection.marker;
        FileStore fileStore = (FileStore) crashMarker.fileStore;
        String markerName = (String) crashMarker.name;
        fileStore.getClass();
        // The marker file is the store's directory joined with the marker's name. Each getClass()
        // call throws NullPointerException if its store is null.
        if (!new File(fileStore.directory, markerName).exists()) {
            ReportStore reportStore = reflection.reportHolder.store;
            reportStore.getClass();
            // Newest entry first
            NavigableSet sortedNames = new TreeSet(FileStore.names(reportStore.storage.reportsDirectory.list())).descendingSet();
            // Names sort in natural String order, so the first entry of the descending set is the
            // greatest name. An empty set gives null, and the result is then false.
            String newestName = sortedNames.isEmpty() ? null : (String) sortedNames.first();
            if (newestName == null || !reflection.checker.hasSession(newestName)) {
                previousCrash = false;
            } else {
                previousCrash = true;
            }
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
            }
            FileStore markerStore = (FileStore) crashMarker.fileStore;
            String markerFileName = (String) crashMarker.name;
            markerStore.getClass();
            // Deleting the marker means this true result is given only once for that crash.
            new File(markerStore.directory, markerFileName).delete();
            previousCrash = true;
        }
        return Boolean.valueOf(previousCrash);
    }
}
