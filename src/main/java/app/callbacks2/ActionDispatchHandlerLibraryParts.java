package app.callbacks2;

import kotlin.Unit;

/**
 * kotlinx.coroutines internals (MutexImpl's lock-with-owner cancellation handler, which clears the
 * mutex owner through its private field updater and unlocks), which the shrinker merged into
 * ActionDispatchHandler as case 3 with its (MutexImpl, CancellableContinuationWithOwner)
 * constructor. Only that library would create or call them, and the owner field updater is
 * private to MutexImpl, so these lines are left out of the build. They stand here as they stood
 * in ActionDispatchHandler.
 */
final class ActionDispatchHandlerLibraryParts {
    public final int caseIndex;
    public final Object target;

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 3: {
                ah.c_2 owner = (ah.c_2) this.target;
                // Clears the W field on the owner before calling a(null).
                ah.c_2.W.set(owner, null);
                owner.a(null);
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    /**
     * The second argument is not used; this always builds case 3.
     */
    public ActionDispatchHandlerLibraryParts(ah.c_2 owner, ah.b_2 ignored) {
        this.caseIndex = 3;
        this.target = owner;
    }
}
