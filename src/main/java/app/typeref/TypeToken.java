package app.typeref;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}, taken either from the type argument of
 * a subclass or from a given {@link Type}.
 */
public class TypeToken<T> {

    public final int hashCode;

    /** The raw (erased) type. */
    public final Class<? super T> rawType;

    public final Type type;

    /**
     * Constructs a new instance for {@code T}, read from the subclass's type argument.
     *
     * @throws RuntimeException
     *             if missing type parameter
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass declared without a type argument has a plain Class as its superclass, so T
        // cannot be read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        // Canonicalizing makes equal types compare and hash alike whatever Type implementation
        // produced them.
        type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // Cached once, since type is final.
        hashCode = type.hashCode();
    }

    /** Constructs a new type token with the given type. */
    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        // Throws NullPointerException on null before canonicalize is reached.
        type.getClass(); // null-check
        this.type = $Gson$Types.canonicalize(type);
        rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        hashCode = this.type.hashCode();
    }


    @Override
    public final boolean equals(Object o) {
        // Compares the full canonical types, not raw types, so List<String> and List<Integer>
        // tokens differ.
        return o instanceof TypeToken<?> && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

}
