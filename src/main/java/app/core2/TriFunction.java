/*
 * Declares a three-argument Kotlin function over untyped Object parameters and result.
 */
package app.core2;

public interface TriFunction
extends kotlin.Function {
    public Object invoke(Object first, Object second, Object third);
}
