package app.reflect2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

/**
 * Holds a generic type {@code T} so that it can be read at runtime.
 */
public class TypeToken<T> extends Object {

    public final Type type;

    public final Class<? super T> rawType;

    public final int hash;

    /**
     * Takes the type from the type argument of the generic superclass.
     */
    public TypeToken() {
        // Only an anonymous or concrete subclass such as new TypeToken<List<String>>() {} has a
        // parameterized superclass to read.
        Type superclass_list = getClass().getGenericSuperclass();
        // A raw subclass leaves no type argument, so construction fails here.
        if (superclass_list instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // The first actual type argument is the captured T.
        Type type_list_of_list_of_arguments = ((ParameterizedType) superclass_list).getActualTypeArguments()[0];
        Type type_list_of_arguments = $Gson$Types.canonicalize(type_list_of_list_of_arguments);
        this.type = type_list_of_arguments;
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        // The hash is computed once because every field is final.
        this.hash = this.type.hashCode();
    }

    /**
     * Constructs a type token for {@code T} from an actual type argument.
     * @param type the actual type {@link Type}.
     */
    public TypeToken(Type type) {
        super();
        // A null type is rejected before any field is set.
        if (type == null) {
            throw new NullPointerException();
        }
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Equality compares the stored types through $Gson$Types.equals and ignores the concrete subclass.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof TypeToken<?>) {
            Type other_type = ((TypeToken<?>) other).type;
            return $Gson$Types.equals(this.type, other_type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns the cached hash taken from the type at construction.
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
