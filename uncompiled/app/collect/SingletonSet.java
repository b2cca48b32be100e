/*
 * Immutable one-element set: membership, hashing, size, copying and iteration all come from the
 * single stored element.
 */
package app.collect;

import java.util.Iterator;

public final class SingletonSet<E> extends SetBase<E> {
    
    public final transient E element;

    public SingletonSet(E e) {
        element = e;
    }

    @Override
    public final boolean contains(Object o) {
        // Uses the element's own equals, so a null element would make this, hashCode and toString
        // throw NullPointerException.
        return element. equals(o);
    }

    @Override
    public final int copyInto(Object[] dst) {
        // Writes only index 0 and returns the count 1, so dst must have length at least 1.
        dst[0] = element;
        return 1;
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return singletonIterator();
    }

    @Override
    public final SingletonIterator<E> singletonIterator() {
        return (SingletonIterator<E>) new SingletonIteratorImpl(element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return '[' + element.toString() + ']';
    }

}
