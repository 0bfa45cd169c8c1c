/*
 * Zero-argument callback that TagAdapter binds to each tag chip; invoke reads the adapter's
 * clickListener when the chip is clicked, not when it is bound, and returns Unit whether or not a
 * listener is set.
 */
package goat.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.GoatSample;

public final class TagClickAction extends Lambda implements Function0 {
    public final GoatSampleAdapter.TagAdapter adapter;
    public final String tag;

    @Override
    public final Object invoke() {
        GoatSampleAdapter.TagAdapter.OnTagClickListener listener = adapter.clickListener;
        // A tag click has no further effect.
        if (listener != null) {
            Intrinsics.checkNotNullParameter(tag, "it");
        }
        return Unit.INSTANCE;
    }

    public TagClickAction(GoatSampleAdapter.TagAdapter adapter, String tag) {
        // super(0) gives the Lambda base its arity of zero for Function0.
        super(0);
        this.adapter = adapter;
        this.tag = tag;
    }
}
