package components;

import java.util.List;

/** A component registration: provided type, dependencies, kind and factory (Firebase Component). */
public final class ComponentSpec {
    public final Class type;
    public final List dependencies;
    /** 0 = value component, 1 = set member (intoSet). */
    public final int kind;
    public final InstanceFactory factory;

    /**
     * Package-private, so specs come from builder(), whose build() refuses a missing factory.
     */
    ComponentSpec(Class type, List dependencies, int kind, InstanceFactory factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.kind = kind;
        this.factory = factory;
    }

    public static ComponentSpecBuilder builder(Class type) {
        return new ComponentSpecBuilder(type);
    }
}
