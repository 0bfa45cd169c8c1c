/*
 * Lazy mapping: each iterator wraps a fresh iterator of the source and applies transformer to each
 * element as it is requested, so no results are stored.
 */
package util.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * A sequence which returns the results of applying the given [transformer] function to the underlying [sequence].
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        final class TransformingIterator implements Iterator<R>, KMappedMarker {
            public final Iterator<T> iterator;

            public TransformingIterator(TransformingSequence<T, R> _this) {
                this.iterator = _this.sequence.iterator();
            }

            @Override
            public final R next() {
                // The transformer runs once per next call and never in hasNext. Example: source 1,
                // 2, 3 with a doubling transformer yields 2, 4, 6, each computed on demand.
                return transformer.invoke(this.iterator.next());
            }

            @Override
            public final boolean hasNext() {
                // The element count matches the source exactly, since nothing is filtered out.
                return this.iterator.hasNext();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new TransformingIterator(this);
    }
}
