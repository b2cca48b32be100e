/*
 * One shared empty List; Collections.emptyList throws UnsupportedOperationException on any
 * modification.
 */
package app.holder;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    public static final List<Object> items= Collections.emptyList();
}
