/*
 * Turns a set of library versions into one user-agent string at construction, stores it in
 * userAgent, and keeps the registrar it is given. The string is built once, so later changes to
 * the set do not reach it.
 */
package com.google.firebase.platforminfo;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
    public final String userAgent;
    public final GlobalLibraryVersionRegistrar registrar;

    public DefaultUserAgentPublisher(Set<LibraryVersion> versions, GlobalLibraryVersionRegistrar registry) {
        this.userAgent = toUserAgent(versions);
        this.registrar = registry;
    }

    public static String toUserAgent(Set<LibraryVersion> versions) {
        StringBuilder contribs = new StringBuilder();
        Iterator<LibraryVersion> i = versions.iterator();
        while (i.hasNext()) {
            LibraryVersion version = i.next();
            // Assumes every element is an AutoValue_LibraryVersion.
            contribs.append(((AutoValue_LibraryVersion) version).libraryName);
            contribs.append('/');
            contribs.append(((AutoValue_LibraryVersion) version).version);
            // The space is added only when another element follows, so versions a/1 and b/2 give
            // "a/1 b/2" with no trailing space; entry order is whatever the set's iterator yields.
            if (i.hasNext()) {
                contribs.append(' ');
            }
        }
        return contribs.toString();
    }
}
