/*
 * Lazily skips the first count elements of a wrapped sequence. The constructor rejects a negative
 * count. drop merges repeated drops into one wrapper by adding the counts. Each iterator discards
 * the leading elements only on its first hasNext or next call.
 */
package util.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * A sequence that skips the specified number of elements from the specified [sequence][sequence]
 * and then yields the remaining elements.
 */
public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {

    public final Sequence<T> sequence;

    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int n) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = n;

        boolean condition = n >= 0;
        if (!condition) {
            String s = "count must be non-negative, but was " + n + ".";
            throw new IllegalArgumentException(s.toString());
        }
    }

    @Override
    public final Sequence<T> drop(int n) {
        // Example: count 3 followed by drop(2) gives one DropSequence over the original sequence
        // with count 5. If the sum overflows int and turns negative, the current sequence is
        // wrapped again instead.
        int count = this.count + n;
        return count < 0
                ? new DropSequence<>(this, n)
                : new DropSequence<>(this.sequence, count);
    }

    @Override
    public final Iterator<T> iterator() {
        final class DropIterator implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public int remaining;

            public DropIterator(DropSequence<T> _this) {
                iterator = _this.sequence.iterator();
                remaining = _this.count;
            }

            @Override
            public final boolean hasNext() {
                // Skipping happens here, lazily. After the first call remaining is 0, so later
                // calls just delegate, and a source shorter than count yields false.
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.hasNext();
            }

            @Override
            public final T next() {
                // next may be called without a prior hasNext, so it performs the same skip.
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new DropIterator(this);
    }
}
