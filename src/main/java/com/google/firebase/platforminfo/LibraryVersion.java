package com.google.firebase.platforminfo;

/**
 * Base type for the entries that AutoValue_LibraryVersion implements.
 */
public abstract class LibraryVersion {}
