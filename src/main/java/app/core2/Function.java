/*
 * Declares a one-argument Kotlin function taking and returning an untyped Object.
 */
package app.core2;

public interface Function
extends kotlin.Function {
    public Object invoke(Object argument);
}
