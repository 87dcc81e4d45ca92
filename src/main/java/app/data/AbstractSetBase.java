/*
 * Value equality for Set subclasses: two sets are equal when they have the same size and this set
 * containsAll of the other. Both equals and hashCode are final.
 */
package app.data;

import java.util.Set;

public abstract class AbstractSetBase extends LaunchCoroutine implements Set {
    public transient ReceiptSaveCoroutine asMapCache;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // A NullPointerException or ClassCastException from either call is swallowed
                    // below, so the method returns false.
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return collect.SetsHelper.hashCodeOf(this);
    }
}
