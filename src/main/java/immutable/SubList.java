/*
 * View onto a range of a parent ImmutableList: get adds offset to the index, and nested sublists
 * are taken from the parent directly rather than wrapped again.
 */
package immutable;

import util.Preconditions;

public final class SubList extends ImmutableList {
    public final transient int offset;
    public final transient int length;
    public final ImmutableList parent;

    public SubList(ImmutableList parent2, int fromIndex, int toIndex) {
        this.parent = parent2;
        this.offset = fromIndex;
        // length takes the toIndex argument and is the bound that size and get check against.
        this.length = toIndex;
    }

    public final int size() {
        return this.length;
    }

    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableList parent2 = this.parent;
        int i = this.offset;
        return parent2.subList(fromIndex + i, toIndex + i);
    }

    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    public final int internalOffset() {
        // Offsets add up through the parents, so internalOffset gives this view's start in the
        // shared backing array.
        return this.parent.internalOffset() + this.offset;
    }

    public final int internalEnd() {
        return this.parent.internalOffset() + this.offset + this.length;
    }
}
