package components;

import common.KeyValuePair;

/**
 * Creates a component's instance from its container (Firebase components' ComponentFactory).
 * Also imported as app.components.InstanceFactory.
 */
public interface InstanceFactory {
    Object create(KeyValuePair container);
}
