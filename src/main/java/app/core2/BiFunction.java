/*
 * Declares a two-argument Kotlin function over untyped Object parameters and result.
 */
package app.core2;

public interface BiFunction
extends kotlin.Function {
    public Object invoke(Object first, Object second);
}
