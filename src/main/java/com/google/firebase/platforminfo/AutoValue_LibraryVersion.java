/*
 * Holds a library name and version pair as a value: the constructor rejects a null in either field
 * with NullPointerException, and equals, hashCode and toString all read the same two fields, so
 * pairs that compare equal also hash alike.
 */
package com.google.firebase.platforminfo;

public final class AutoValue_LibraryVersion extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public AutoValue_LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            // Any LibraryVersion is cast to AutoValue_LibraryVersion, so a LibraryVersion of another
            // subclass would throw ClassCastException here.
            return libraryName.equals(((AutoValue_LibraryVersion) other).libraryName) && version.equals(((AutoValue_LibraryVersion) other).version);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Because * binds tighter than ^, this computes ((nameHash ^ 1000003) * 1000003) ^
        // versionHash, and the int product may overflow and wrap as Java defines.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }
}
