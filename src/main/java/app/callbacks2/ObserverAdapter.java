/*
 * Wraps a Kotlin Function1 as a LiveData Observer, handing each value passed to onChanged to the
 * delegate unchanged. equals and hashCode are taken from the delegate, so two adapters around the
 * same function compare equal and hash alike. caseIndex selects among branches that all do the
 * same thing, so it does not change behaviour.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;

/* Observer that forwards each value to the wrapped function. */
public final class ObserverAdapter implements Observer, FunctionAdapter {

    /**
     * Every switch below has identical branches for each value, so any int gives the same results.
     */
    public final int caseIndex;
    public final Function1 delegate;

    public ObserverAdapter(Function1 observer, int caseIndex) {
        this.caseIndex = caseIndex;
        delegate = observer;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        Function1 result;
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
    public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0:
                delegate.invoke(value);
                break;
            case 1:
                delegate.invoke(value);
                break;
            default:
                delegate.invoke(value);
                break;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        switch (caseIndex) {
            case 0:
                // Equal only when the other object is both an Observer and a FunctionAdapter and
                // this delegate's equals accepts its delegate. Symmetry therefore depends on the
                // delegates' own equals.
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    kotlin.Function otherDelegate = ((FunctionAdapter) other).getFunctionDelegate();
                    equal = delegate.equals(otherDelegate);
                } else {
                    equal = false;
                }
                break;
            case 1:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    kotlin.Function otherDelegate = ((FunctionAdapter) other).getFunctionDelegate();
                    equal = delegate.equals(otherDelegate);
                } else {
                    equal = false;
                }
                break;
            default:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    kotlin.Function otherDelegate = ((FunctionAdapter) other).getFunctionDelegate();
                    equal = delegate.equals(otherDelegate);
                } else {
                    equal = false;
                }
                break;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int hash;
        switch (caseIndex) {
            case 0:
                // Consistent with equals: adapters whose delegates are equal get the same hash,
                // provided the delegates keep that contract.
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
