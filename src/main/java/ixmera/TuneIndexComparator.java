package ixmera;

import java.util.Comparator;

import plus.adaptive.bridelin.data.model.myai.IxmeRaOfVoice;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders tunes by ascending index.
 */
public final class TuneIndexComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {

        IxmeRaOfVoice.Tune tune = (IxmeRaOfVoice.Tune) obj;
        IxmeRaOfVoice.Tune tune2 = (IxmeRaOfVoice.Tune) obj2;
        return ComparisonsKt.compareValues(tune.getIndex(), tune2.getIndex());
    }
}
