/*
 * Declares a no-argument Kotlin function whose get returns an untyped Object.
 */
package app.core2;

public interface Supplier
extends kotlin.Function {
    public Object get();
}
