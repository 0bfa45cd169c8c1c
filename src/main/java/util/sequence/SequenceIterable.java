/*
 * Adapts a Kotlin sequence built from a MatchSequence to java.lang.Iterable so it works in
 * for-each loops; each iterator call delegates to the wrapped sequence.
 */
package util.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import regex.search.MatchSequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
    public final kotlin.sequences.Sequence sequence;

    public SequenceIterable(MatchSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
