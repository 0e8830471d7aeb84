package components;

import common.ComponentContainer;

/**
 * Creates a component's instance from its container (Firebase components' ComponentFactory).
 */
public interface InstanceFactory {
    /**
     * Must return the instance; the container is passed in to resolve dependencies.
     */
    Object create(ComponentContainer container);
}
