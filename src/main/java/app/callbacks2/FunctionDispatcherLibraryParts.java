package app.callbacks2;

import kotlin.jvm.functions.Function2;

/**
 * kotlinx.coroutines internals (ThreadContext's updateState fold, which records each
 * ThreadContextElement and its old value in the package-private ThreadState), which the shrinker
 * merged into FunctionDispatcher as its default selector. Only that library would create or call
 * them, and no served package makes ThreadState public, so these lines are left out of the build.
 * They stand here as they stood in FunctionDispatcher.invoke.
 */
final class FunctionDispatcherLibraryParts implements Function2 {
    public final int selector;

    FunctionDispatcherLibraryParts(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            default:
                xg.x threadState = (xg.x) obj;
                xf.f_2 contextElement5 = (xf.f_2) obj2;
                if (contextElement5 instanceof xg.u_2) {
                    xg.u_2 threadLocalElement2 = (xg.u_2) contextElement5;
                    // Records each u_2 element and the value it returns at the next free slot; the
                    // arrays must have room or this throws.
                    Object swapValue = threadLocalElement2.c(threadState.a);
                    Object[] objArr = threadState.b;
                    int i = threadState.d;
                    objArr[i] = swapValue;
                    threadState.c[i] = threadLocalElement2;
                    threadState.d = i + 1;
                }
                return threadState;
        }
    }
}
