/*
 * Collects a provided type, dependencies, kind and factory, then build checks that a factory was
 * set and packs them into a ComponentSpec.
 */
package components;

import java.util.ArrayList;
import java.util.List;

/** Builder of a ComponentSpec (Firebase Component.Builder). */
public final class ComponentSpecBuilder {
    public final Class providedType;
    /**
     * add appends in call order and keeps duplicates; build hands over this list itself, so a
     * later add also changes an already built spec.
     */
    public final List dependencies = new ArrayList();
    /** 0 = value component, 1 = set member. */
    public int type;
    public InstanceFactory factory;

    ComponentSpecBuilder(Class providedType) {
        this.providedType = providedType;
    }

    public ComponentSpecBuilder add(DependencySpec dependency) {
        dependencies.add(dependency);
        return this;
    }

    public ComponentSpec build() {
        // factory is the only required property; type stays 0, a value component, unless set.
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new ComponentSpec(providedType, dependencies, type, factory);
    }
}
