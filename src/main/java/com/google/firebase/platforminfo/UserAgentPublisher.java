package com.google.firebase.platforminfo;

/**
 * Marker type implemented by DefaultUserAgentPublisher.
 */
public interface UserAgentPublisher {}
