/*
 * Wraps another Sequence and allows exactly one call to iterator.
 */
package util.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A sequence that hands out the iterator of the sequence it wraps once; a second iteration fails.
 */
public final class ConstrainedOnceSequence<T> implements Sequence<T> {
    /**
     * Holds the wrapped sequence until the first iterator call clears it.
     */
    private final AtomicReference<Sequence<T>> sequenceRef;

    public ConstrainedOnceSequence(Sequence<T> sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet swaps in null atomically, so when two threads call at once exactly one gets
        // the sequence and the other throws.
        Sequence<T> sequence = sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
