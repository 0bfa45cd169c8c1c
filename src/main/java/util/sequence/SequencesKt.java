package util.sequence;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public class SequencesKt {

    /**
     * Creates a [Sequence] from an [Iterator].
     * The returned sequence can be iterated only once.
     */
    public static final <T> Sequence<T> sequence(final Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        Sequence<T> sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        };
        Sequence<T> result;
        // The anonymous sequence built above is the thing being tested here.
        if (sequence instanceof ConstrainedOnceSequence) {
            result = sequence;
        } else {
            // Wraps the sequence so that a second iteration is refused, because all calls share
            // the one passed-in iterator.
            result = new ConstrainedOnceSequence(sequence);
        }

        return result;
    }

    /**
     * Creates a [Sequence] using the specified [nextFunction] to calculate the next value
     * based on the previous one. Iteration of the sequence stops when the returned value is `null`.
     */
    public static final <T extends Object> Sequence<T> generateSequence(final T seed, Function1<? super T, ? extends T> nextFunction) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        final class SeedFunction extends Lambda<T> implements Function0<T> {
            public SeedFunction() {
                super(0);
            }

            @Override
            public final T invoke() {
                return seed;
            }
        }
        Sequence<T> result;
        // A null seed gives the shared empty sequence, and nextFunction is never called.
        if (seed == null) {
            result = EmptySequence.EMPTY;
        } else {
            // The seed is supplied through a function, so it is read only when iteration starts.
            result = new GeneratorSequence(new SeedFunction(), nextFunction);
        }

        return result;
    }
}
