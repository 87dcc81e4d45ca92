/*
 * Read-only reversed view of another ImmutableList: index i maps to size - 1 - i in the forward
 * list, and reversing again returns the forward list itself.
 */
package immutable;

import util.Preconditions;

public final class ReverseList extends ImmutableList {
    public final transient ImmutableList forwardList;

    public ReverseList(ImmutableList forward) {
        this.forwardList = forward;
    }

    public final int size() {
        return forwardList.size();
    }

    public final boolean contains(Object obj) {
        return forwardList.contains(obj);
    }

    public final int indexOf(Object obj) {
        // The first match in reverse order is the last match going forward; for forward [a, b, c],
        // indexOf(a) finds 0 and returns 2.
        int lastIndexOf = forwardList.lastIndexOf(obj);
        return lastIndexOf >= 0 ? (forwardList.size() - 1) - lastIndexOf : -1;
    }

    public final int lastIndexOf(Object obj) {
        int indexOf = forwardList.indexOf(obj);
        return indexOf >= 0 ? (forwardList.size() - 1) - indexOf : -1;
    }

    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, forwardList.size());
        // Reverse range [from, to) is forward range [size - to, size - from), reversed; with size
        // 5, subList(1, 3) takes forward subList(2, 4).
        return forwardList.subList(forwardList.size() - toIndex, forwardList.size() - fromIndex).reverse();
    }

    public final ImmutableList reverse() {
        return forwardList;
    }

    public final Object get(int index) {
        Preconditions.checkElementIndex(index, forwardList.size());
        return forwardList.get((forwardList.size() - 1) - index);
    }
}
