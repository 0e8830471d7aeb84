package common;

import java.util.Set;

import components.QualifiedType;

/**
 * The container a component factory reads its dependencies from (Firebase ComponentContainer).
 */
public interface ComponentContainer {
    Object get(Class type);

    /**
     * All instances registered for the qualified type, as a set.
     */
    Set setOf(QualifiedType type);
}
