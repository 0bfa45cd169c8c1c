/*
 * Orders tunes by ascending index; ToneOfVoiceAdapter uses it to sort a tone's tunes so that list
 * position matches slider position.
 */
package tone;

import java.util.Comparator;

import plus.adaptive.bridelin.data.model.myai.ToneOfVoice;

import kotlin.comparisons.ComparisonsKt;

public final class TuneIndexComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {

        ToneOfVoice.Tune tune = (ToneOfVoice.Tune) obj;
        ToneOfVoice.Tune tune2 = (ToneOfVoice.Tune) obj2;
        // compareValues orders the two indexes ascending, so the lower index sorts first.
        return ComparisonsKt.compareValues(tune.getIndex(), tune2.getIndex());
    }
}
