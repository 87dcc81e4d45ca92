/*
 * Exposes a link to an enclosing Parentable, letting callers walk up a chain.
 */
package app.async;

public interface Parentable {
    Parentable getParent();
}
