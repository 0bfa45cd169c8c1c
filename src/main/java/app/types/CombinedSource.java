package app.types;

/**
 * Joins Source with kotlin.Function under a single result type.
 */
public interface CombinedSource<R> extends Source<R>, kotlin.Function<R> {
}
