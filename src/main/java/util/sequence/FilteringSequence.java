package util.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> sequence;

    /**
     * Controls if the elements satisfying the predicate (`wantedValue = true`)
     * or the elements not satisfying the predicate (`wantedValue = false`) are iterated.
     */
    public final boolean wantedValue;

    /**
     * A function that is used to check condition on each element of the input [sequence].
     */
    public final Function1<T, Boolean> predicate;

    /**
     * Creates a sequence that filters the elements of the original [sequence] using the provided [predicate].
     *
     * @param sequence sequence to filter.
     * @param predicate predicate used to filter the elements.
     */
    public FilteringSequence(TransformingSequence sequence, NullCheckPredicate predicate) {
        // The element types are not checked here. The predicate's Boolean result is cast when each
        // element is tested.
        this.sequence = (Sequence<T>) sequence;
        // Fixed to false, so only elements for which the predicate returns false are yielded. With
        // NullCheckPredicate this keeps the non-null elements.
        this.wantedValue = false;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilteringSequenceIterator(this);
    }

    public final class FilteringSequenceIterator implements Iterator, KMappedMarker {

        /**
         * Cleared after each next() so the iterator does not keep a reference to an element it has
         * already handed out.
         */
        public Object nextItem;

        public final FilteringSequence<T> parent;

        public final Iterator iterator;

        /**
         * -1: next item not computed yet, 1: [nextItem] is ready, 0: no more items.
         */
        public int state;

        public FilteringSequenceIterator(FilteringSequence<T> _this) {
            this.parent = _this;

            this.iterator = _this.sequence.iterator();
            this.state = -1;
        }

        /**
         * Reads from the source until an element matches or the source is empty. A state of 0 is
         * final because nothing resets it.
         */
        public final void calculateNext() {
            while (iterator.hasNext()) {
                Object element = iterator.next();
                FilteringSequence<T> _this = this.parent;
                if (((Boolean) ((Function1) _this.predicate).invoke(element))
                        .booleanValue() == this.parent.wantedValue) {
                    this.nextItem = element;

                    this.state = 1;
                    return;
                }
            }

            this.state = 0;
        }

        @Override
        public final boolean hasNext() {
            // Repeated hasNext calls without next() reuse the computed item and do not read
            // further from the source.
            if (state == -1) {
                calculateNext();
            }

            return state == 1;
        }

        @Override
        public final Object next() {
            if (state == -1) {
                calculateNext();
            }
            if (state == 0) {
                throw new NoSuchElementException();
            }
            Object nextItem = this.nextItem;
            // Clears the held element before state goes back to -1, so the following calculateNext
            // starts with no leftover item.
            this.nextItem = null;

            state = -1;

            return nextItem;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
