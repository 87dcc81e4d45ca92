/*
 * Contract for adding a Binder under a class key and returning a registry.
 */
package app.registry;

import descriptor.Binder;

public interface ExtensionRegistry {
    ExtensionRegistry withExtension(Class key, Binder value);
}
