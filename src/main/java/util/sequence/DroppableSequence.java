package util.sequence;

/**
 * Represents a type of sequence from which you can drop elements.
 */
public interface DroppableSequence<T> extends Sequence<T> {
    /**
     * Returns a sequence containing all elements except first {@code n} elements.
     *
     * @param n The number of elements to drop from this sequence.
     * @return a sequence containing all elements except first {@code n} elements.
     */
    Sequence<T> drop(int n);
}
