/*
 * Immutable list backed by an array whose first length slots are the elements; EMPTY is a shared
 * zero-length instance.
 */
package immutable;

import java.util.Objects;

import util.Preconditions;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public RegularImmutableList(Object[] array2, int length2) {
        this.array = array2;
        this.length = length2;
    }

    public final int size() {
        return this.length;
    }

    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        Object obj = this.array[index];
        // Indexes are checked against length, not the array size, and a null slot throws instead
        // of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    public final Object[] internalArray() {
        // Hands out the backing array itself, so callers must not write to it.
        return this.array;
    }

    public final int internalOffset() {
        return 0;
    }

    public final int internalEnd() {
        return this.length;
    }

    public final int copyIntoArray(Object[] dst) {
        Object[] objArr = this.array;
        int i = this.length;
        // dst must hold at least length slots; the number of elements copied is returned.
        System.arraycopy(objArr, 0, dst, 0, i);
        return i;
    }
}
