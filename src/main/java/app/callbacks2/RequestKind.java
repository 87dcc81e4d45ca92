/*
 * Six request kinds, whose ordinals follow this order from IMAGE 0 to OTHER 5.
 */
package app.callbacks2;

public enum RequestKind {
    IMAGE, FIELD, FETCH, MASTER, PAY, OTHER
}
