/*
 * Shared empty sequence: iteration yields nothing, and drop returns the same EMPTY instance for
 * any n, so no new objects are created.
 */
package util.sequence;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, DroppableSequence {

    /**
     * A sequence that returns no elements.
     */
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence drop(int n) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
