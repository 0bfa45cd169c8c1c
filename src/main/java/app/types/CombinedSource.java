package app.types;

/**
 * Joins KCallable with kotlin.Function under a single result type.
 */
public interface CombinedSource<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {
}
