/*
 * Base for iterators that refuse removal: the final remove always throws
 * UnsupportedOperationException.
 */
package app.collect;

import java.util.Iterator;

public abstract class SingletonIterator<E> implements Iterator<E> {

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}
