package app.types;

/**
 * Marker subtype of Source that adds no members.
 */
public interface ValueSource<V> extends Source<V> {
}
