package components;

/** A component's dependency on another type (Firebase components' Dependency). */
public final class DependencySpec {
    public final Class type;
    public final boolean required;

    private DependencySpec(Class type, boolean required) {
        this.type = type;
        this.required = required;
    }

    /**
     * The only factory, so every dependency made here is required.
     */
    public static DependencySpec required(Class type) {
        return new DependencySpec(type, true);
    }
}
