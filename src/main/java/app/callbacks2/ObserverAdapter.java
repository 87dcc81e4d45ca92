package app.callbacks2;

import androidx.lifecycle.f0_2;

/* Observer that forwards each value to the wrapped function. */
public final class ObserverAdapter implements f0_2, ig.f_2 {

    public final int caseIndex;
    public final hg.l_2 delegate;

    /**
     * caseIndex does not change behaviour; all branches forward to, compare and hash the same
     * delegate.
     */
    public ObserverAdapter(hg.l_2 observer, int caseIndex) {
        this.caseIndex = caseIndex;
        delegate = observer;
    }

    @Override
    public final hg.l_2 a() {
        hg.l_2 result;
        switch (caseIndex) {
            case 0:
                result = delegate;
                break;
            case 1:
                result = delegate;
                break;
            default:
                result = delegate;
                break;
        }
        return result;
    }

    @Override
    public final void b(Object value) {
        switch (caseIndex) {
            case 0:
                delegate.h(value);
                break;
            case 1:
                delegate.h(value);
                break;
            default:
                delegate.h(value);
                break;
        }
    }

    /**
     * Two instances are equal when the other object is also an f0_2 and an ig.f_2 whose a()
     * returns an equal delegate. caseIndex is ignored, so the same function wrapped twice counts
     * as one observer.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal;
        switch (caseIndex) {
            case 0:
                if (other instanceof f0_2 && other instanceof ig.f_2) {
                    hg.l_2 otherDelegate = ((ig.f_2) other).a();
                    equal = delegate.equals(otherDelegate);
                } else {
                    equal = false;
                }
                break;
            case 1:
                if (other instanceof f0_2 && other instanceof ig.f_2) {
                    hg.l_2 otherDelegate = ((ig.f_2) other).a();
                    equal = delegate.equals(otherDelegate);
                } else {
                    equal = false;
                }
                break;
            default:
                if (other instanceof f0_2 && other instanceof ig.f_2) {
                    hg.l_2 otherDelegate = ((ig.f_2) other).a();
                    equal = delegate.equals(otherDelegate);
                } else {
                    equal = false;
                }
                break;
        }

        return equal;
    }

    /**
     * Hashes only the delegate, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        int hash;
        switch (caseIndex) {
            case 0:
                hash = delegate.hashCode();
                break;
            case 1:
                hash = delegate.hashCode();
                break;
            default:
                hash = delegate.hashCode();
                break;
        }

        return hash;
    }
}
