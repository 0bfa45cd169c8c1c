package app.types;

/**
 * Joins Source with w9.a_2 under a single result type.
 */
public interface CombinedSource<R> extends Source<R>, w9.a_2<R> {
}
