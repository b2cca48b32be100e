/*
 * Pairs a name string with a list of LogEventDropped entries, both set once by the constructor.
 * The list is kept by reference, not copied.
 */
package x6;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d {
    public final String a;

    public final List<LogEventDropped> b;

    public d(String name, List<LogEventDropped> entries) {
        this.a = name;
        this.b = entries;
    }

    public static final int c;

    static {
        c = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }
}
