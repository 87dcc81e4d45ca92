/*
 * Names a kotlin.Function subtype and declares no methods of its own.
 */
package app.core2;

public interface Observer
extends kotlin.Function {
}
