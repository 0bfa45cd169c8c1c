package util.sequence;

import java.util.Iterator;

/**
 * A sequence that produces values often known as elements on demand.
 * The elements in the sequence are generated only when needed,
 * i.e. when they are requested by iterating the sequence.
 */
public interface Sequence<T> {
    /**
     * Returns an iterator over the object's elements.
     */
    Iterator<T> iterator();
}
