package app.types;

/**
 * Marker subtype of KCallable that adds no members.
 */
public interface ValueSource<V> extends kotlin.reflect.KCallable<V> {
}
