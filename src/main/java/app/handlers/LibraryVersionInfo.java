/*
 * Turns a set of LibraryVersion entries into a space-separated "name/version" text once at
 * construction. describe then appends the pairs currently registered in the ActionHandler's
 * libraryVersions set whenever that set is non-empty.
 */
package app.handlers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
	public final String versionsText;
	public final ActionHandler registry;

	public LibraryVersionInfo(Set set, ActionHandler registry) {
		versionsText = joinVersions(set);
		this.registry = registry;
	}

	/**
	 * Example: entries (core, 1.2) and (ui, 3) give "core/1.2 ui/3". Order follows the set's
	 * iterator, no trailing space is added, and an empty set gives an empty string.
	 */
	public static String joinVersions(Set set) {
		StringBuilder buf = new StringBuilder();
		for (Iterator it = set.iterator(); it.hasNext();) {
			LibraryVersion v = (LibraryVersion) it.next();
			buf.append(v.libraryName).append('/').append(v.version);
			if (it.hasNext())
				buf.append(' ');
		}
		return buf.toString();
	}

	public final String describe() {
		String str = versionsText;
		ActionHandler registry = this.registry;
		Set registered;
		// Collections.unmodifiableSet returns a view over the live HashSet rather than a copy, so
		// later reads see its contents at that moment.
		synchronized ((HashSet) registry.libraryVersions) {
			registered = Collections.unmodifiableSet((HashSet) registry.libraryVersions);
		}
		if (registered.isEmpty())
			return str;
		StringBuilder builder = new StringBuilder().append(str).append(' ');
		Set current;
		synchronized ((HashSet) registry.libraryVersions) {
			current = Collections.unmodifiableSet((HashSet) registry.libraryVersions);
		}
		return builder.append(joinVersions(current)).toString();
	}
}
