/*
 * Marks a type as a kotlin.Function without declaring any method of its own.
 */
package app.core2;

public interface Collector
extends kotlin.Function {
}
