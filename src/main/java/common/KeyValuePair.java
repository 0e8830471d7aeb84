package common;

import java.util.Set;

import components.QualifiedType;

/**
 * The container a component factory reads its dependencies from (Firebase ComponentContainer).
 * Also imported as app.messaging.ComponentSource.
 */
public interface KeyValuePair {
    Object get(Class type);

    Set setOf(QualifiedType type);
}
