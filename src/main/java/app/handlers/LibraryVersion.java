/*
 * Value object pairing a library name with a version string, with equals, hashCode and toString
 * all built from both fields.
 */
package app.handlers;

import launch.ActivityLauncher;

public final class LibraryVersion {
	public final String libraryName;
	public final String version;

	public LibraryVersion(String libraryName, String version) {
		this.libraryName = libraryName;
		// A null version fails here with NullPointerException, so equals, hashCode and toString
		// can use version without null checks.
		if (version == null)
			throw new NullPointerException("Null version");
		this.version = version;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (o instanceof LibraryVersion) {
			LibraryVersion that = (LibraryVersion) o;
			return libraryName.equals(that.libraryName) && version.equals(that.version);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Mixing the name hash with 1000003 before XOR-ing in the version hash means swapping the
		// two strings usually changes the result; equal objects always hash alike because both use
		// the same two fields.
		return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
	}

	@Override
	public final String toString() {
		return ActivityLauncher.appendToString(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
	}
}
