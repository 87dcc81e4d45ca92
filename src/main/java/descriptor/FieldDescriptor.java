/*
 * Pairs a field name with its annotations, looked up by annotation type; the factory of builds one
 * with an empty, immutable annotation map.
 */
package descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

// A field name together with its annotations, keyed by annotation type
public final class FieldDescriptor {

    /**
     * The map is stored as passed, not copied, so later changes to it show through here.
     */
    public final Map<Class<?>, Annotation> properties;
    public final String name;

    public FieldDescriptor(String fieldName, Map<Class<?>, Annotation> properties) {
        name = fieldName;
        this.properties = properties;
    }

    public static FieldDescriptor of(String fieldName) {
        return new FieldDescriptor(fieldName, Collections.emptyMap());
    }

    public final Annotation getAnnotation(Class<?> annotationType) {
        // Returns null when no annotation of that type is present.
        return properties.get(annotationType);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;
        FieldDescriptor other = (FieldDescriptor) o;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public final int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                '}';
    }
}
