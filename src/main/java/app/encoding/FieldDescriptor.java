/*
 * A value object pairing a field name with a map of properties keyed by class. Equality and the
 * hash cover both parts. withName gives a descriptor with an empty, immutable property map.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;


public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
        builder.append(this.name);
        builder.append(", properties=");
        // Only the property values are printed, not the class keys they are stored under.
        builder.append(this.properties.values());
        builder.append("}");
        return builder.toString();
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor withName(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // A null name or null properties would throw here; withName always supplies a non-null
        // map.
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Example: a name hash of 10 and a properties hash of 3 give 10 * 31 + 3 = 313.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }
}
