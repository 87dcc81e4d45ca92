/*
 * Marks a type as a kotlin.Function; declares no methods of its own.
 */
package app.core2;

public interface Listener
extends kotlin.Function {
}
