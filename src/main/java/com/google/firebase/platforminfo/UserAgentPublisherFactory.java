package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class UserAgentPublisherFactory implements ComponentFactory {
    /**
     * Stateless singleton; each call to create builds a new publisher.
     */
    public static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    /**
     * Builds DefaultUserAgentPublisher from every LibraryVersion registered in the container plus
     * the shared GlobalLibraryVersionRegistrar.
     */
    @Override
    public Object create(ComponentContainer container) {
        // The registrar is the shared instance, created on first use.
        return new DefaultUserAgentPublisher(
                container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }
}
