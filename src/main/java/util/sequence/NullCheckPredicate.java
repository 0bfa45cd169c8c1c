/*
 * Single-argument predicate, shared as NULL_CHECK, that returns a boxed true exactly when its
 * argument is null.
 */
package util.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullCheckPredicate extends Lambda implements Function1 {
    public static final NullCheckPredicate NULL_CHECK = new NullCheckPredicate();

    public NullCheckPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return p1 == null;
    }
}
