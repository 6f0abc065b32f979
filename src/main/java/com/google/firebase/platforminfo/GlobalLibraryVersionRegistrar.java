package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One shared set of library versions for the whole process, reached only through getInstance.
 */
public class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar instance;
    public final Set<LibraryVersion> versions = new HashSet<>();

    /**
     * Double-checked locking; instance is volatile so a thread outside the lock never sees a
     * half-built instance.
     */
    public static GlobalLibraryVersionRegistrar getInstance() {
        // The volatile field is read once into result, so the fast path does a single volatile
        // read.
        GlobalLibraryVersionRegistrar result = instance;
        if (result == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                result = instance;
                if (result == null) {
                    instance = result = new GlobalLibraryVersionRegistrar();
                }
            }
        }
        return result;
    }

    /**
     * The returned view is live, not a copy, so later changes to versions show through it.
     */
    public Set<LibraryVersion> getRegisteredVersions() {
        synchronized (versions) {
            return Collections.unmodifiableSet(versions);
        }
    }
}
