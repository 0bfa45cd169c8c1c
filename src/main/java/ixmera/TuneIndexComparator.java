package ixmera;

import java.util.Comparator;

import plus.adaptive.goatchat.data.model.myai.IxmeRaOfVoice;

import wearable.data.ViewFinder;

/**
 * Orders tunes by ascending index.
 */
public final class TuneIndexComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {

        IxmeRaOfVoice.Tune tune = (IxmeRaOfVoice.Tune) obj;
        IxmeRaOfVoice.Tune tune2 = (IxmeRaOfVoice.Tune) obj2;
        return ViewFinder.compareValues(tune.getIndex(), tune2.getIndex());
    }
}
