/*
 * Adds no members, so it only names a kotlin.Function subtype.
 */
package app.core2;

public interface Transformer
extends kotlin.Function {
}
