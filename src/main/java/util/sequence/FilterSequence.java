/*
 * Yields the leading elements of the wrapped sequence while they satisfy the predicate, and ends
 * at the first one that fails. Each iterator pulls from the source one element at a time through a
 * three-state flag. This lets hasNext be called repeatedly without consuming more input.
 */
package util.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A sequence which returns elements from the start of the underlying [sequence]
 * as long as they match the given [predicate].
 */
public final class FilterSequence<T> implements Sequence<T> {
    public final Sequence<T> sequence;
    public final Function1<T, Boolean> predicate;

    public FilterSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        this.sequence = (Sequence<T>) sequence;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilterSequenceIterator(this);
    }

    public final class FilterSequenceIterator implements Iterator, KMappedMarker {
        public Object nextItem;

        public final FilterSequence<T> parent;

        public final Iterator iterator;

        /**
         * -1: next item not computed yet, 1: [nextItem] is ready, 0: no more items.
         */
        public int state;

        public FilterSequenceIterator(FilterSequence<T> _this) {
            this.parent = _this;

            this.iterator = _this.sequence.iterator();
            this.state = -1;
        }

        public final void calculateNext() {
            Object element;
            // Only one element is examined per call. Example with source 2, 4, 5, 6 and an even
            // test: 2 and 4 are yielded, 5 is consumed and ends the sequence, and 6 is never read.
            if (this.iterator.hasNext()) {
                element = this.iterator.next();
                if (((Boolean)((Function1) this.parent.predicate).invoke(element)).booleanValue()) {
                    this.state = 1;
                    this.nextItem = element;
                    return;
                }
            }

            // Both an exhausted source and a failing element end up here. State 0 is final,
            // because nothing resets it.
            this.state = 0;
        }

        @Override
        public final boolean hasNext() {
            if (this.state == -1) {
                calculateNext();
            }

            return this.state == 1;
        }

        @Override
        public final Object next() {
            if (this.state == -1) {
                calculateNext();
            }
            if (this.state == 0) {
                throw new NoSuchElementException();
            }
            Object nextItem = this.nextItem;
            // Clearing the reference lets the delivered element be released, and resetting state
            // to -1 makes the next call fetch a fresh element.
            this.nextItem = null;

            this.state = -1;

            return nextItem;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
