/*
 * Wraps a continuation together with a fixed arity, which b() returns. When no continuation is
 * attached, toString renders the lambda's first generic interface name, so
 * "kotlin.jvm.functions.Function2<...>" becomes "Function2<...>".
 */
package app.async;

import ig.Intrinsics;
import ig.r_2;

import xf.Continuation;

public abstract class ArityLambda extends ParentLinkedJob implements ig.g_2 {
    public final int arity;

    public ArityLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public final int b() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (this.continuation != null) {
            return super.toString();
        }
        r_2.a.getClass();
        String string = getClass().getGenericInterfaces()[0].toString();
        // The prefix "kotlin.jvm.functions." is exactly 21 characters long, so substring(21) keeps
        // everything after it.
        if (string.startsWith("kotlin.jvm.functions.")) {
            string = string.substring(21);
        }
        Intrinsics.d(string, "renderLambdaToString(...)");
        return string;
    }
}
