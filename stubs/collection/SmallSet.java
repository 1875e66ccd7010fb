// Stand-in for AndroidX's ArraySet: an always-empty set whose iterator is a SetIterator.
package collection;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class SmallSet<E> extends AbstractSet<E> {

    @Override
    public Iterator<E> iterator() {
        return new SetIterator<>(Collections.<E>emptyIterator());
    }

    @Override
    public int size() {
        return 0;
    }

    /** Iterator type handed out by SmallSet. */
    public static final class SetIterator<E> implements Iterator<E> {
        private final Iterator<E> source;

        SetIterator(Iterator<E> source) {
            this.source = source;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public E next() {
            return source.next();
        }
    }
}
