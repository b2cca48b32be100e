/*
 * Immutable holder of a TimeWindow, a list of d entries, GlobalMetrics and a label, all set once
 * by the constructor. The nested a_3 holds the same four parts as mutable fields, defaulting to
 * null, an empty list, null and an empty string.
 */
package x6;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a_2 {
    public static final int e;

    public final TimeWindow a;

    public final List<d> b;

    public final GlobalMetrics c;

    public final String d;

    static {
        e = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public a_2(TimeWindow metadata, List<d> items, GlobalMetrics decoder, String label) {
        this.a = metadata;
        // Stored by reference, so later changes to the caller's list show through.
        this.b = items;
        this.c = decoder;
        this.d = label;
    }

    public static final class a_3 {
        public TimeWindow a = null;

        public ArrayList b = new ArrayList<>();

        public GlobalMetrics c = null;

        public String d = "";
    }
}
