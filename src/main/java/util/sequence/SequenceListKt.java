package util.sequence;

import java.util.ArrayList;
import java.util.Iterator;

public class SequenceListKt {

    /**
     * Returns a [List] containing all elements of the original sequence.
     *
     * The operation is _terminal_.
     */
    public static final ArrayList toList(Sequence sequence) {
        // Each call builds a new list. An empty sequence gives an empty list, and an endless
        // sequence never returns.
        ArrayList list = new ArrayList();
        Iterator iterator = sequence.iterator();

        while (iterator.hasNext()) {
            Object element = (iterator.next());
            list.add(element);
        }

        return list;
    }

}
