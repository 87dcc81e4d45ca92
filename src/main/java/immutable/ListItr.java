/*
 * Read-only, two-way list iterator over an ImmutableList: a cursor sits between elements, next
 * reads at the cursor and advances, and previous steps back and reads. The size is read once, at
 * construction.
 */
package immutable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import util.Preconditions;

public final class ListItr extends o0_2 implements ListIterator {
    public final ImmutableList list;
    public final int size;
    public int cursor;

    public ListItr(ImmutableList list, int index) {
        super(2);
        int size = list.size();
        // The start index may equal size, placing the cursor after the last element; index 3 on a
        // 3-element list gives hasNext false and previous returning element 2.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Preconditions.indexOutOfBoundsMessage(index, size, "index"));
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    public final boolean hasNext() {
        return cursor < size;
    }

    public final boolean hasPrevious() {
        return cursor > 0;
    }

    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(cursor++);
    }

    public final int nextIndex() {
        return cursor;
    }

    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrementing first makes previous return the element just before the cursor, after which
        // nextIndex equals that element's index.
        return elementAt(--cursor);
    }

    public final int previousIndex() {
        return cursor - 1;
    }

    /**
     * Changing the list through the iterator is refused.
     */
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
