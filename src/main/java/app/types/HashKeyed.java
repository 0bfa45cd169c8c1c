/*
 * Type-parameterised interface whose single member re-declares Object.hashCode.
 */
package app.types;

public interface HashKeyed<T> {

    @Override int hashCode();
}
