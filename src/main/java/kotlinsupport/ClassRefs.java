package kotlinsupport;

/** Makes the Kotlin class reference of a Java class. */
public final class ClassRefs {
    private ClassRefs() {}

    public static ClassRef get(Class cls) {
        // A new ClassRef on each call; nothing is cached.
        return new ClassRef(cls);
    }
}
