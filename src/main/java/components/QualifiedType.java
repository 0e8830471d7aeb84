/*
 * Keys component lookups by Class alone: two keys made by of for the same class are equal and hash
 * alike, so either finds the other's entry in a hash map or set.
 */
package components;

/** A component type key (Firebase components' Qualified). */
public final class QualifiedType {
    public final Class type;

    private QualifiedType(Class type) {
        this.type = type;
    }

    public static QualifiedType of(Class type) {
        return new QualifiedType(type);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        return o instanceof QualifiedType && ((QualifiedType) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
