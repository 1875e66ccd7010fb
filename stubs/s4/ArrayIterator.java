// Stand-in for kotlin's shrunk array iterator: hands on to kotlin-stdlib's.
package s4;

import java.util.Iterator;

public final class ArrayIterator implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public ArrayIterator(Object[] array) {
        this.iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
