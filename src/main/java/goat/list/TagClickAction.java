package goat.list;

import app.listeners.CategoryAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.GoatSample;

/**
 * Tag chip click. It forwards to the listener only when one is set, and does nothing otherwise.
 */
public final class TagClickAction extends Lambda implements Function0 {
    public final GoatSampleAdapter.TagAdapter adapter;
    public final String tag;

    @Override
    public final Object invoke() {
        GoatSampleAdapter.TagAdapter.OnTagClickListener listener = adapter.clickListener;
        if (listener != null) {
            // The listener is assumed to be a CategoryAdapter built by the outer bind. Any other
            // listener type fails with ClassCastException.
            CategoryAdapter categoryAdapter = (CategoryAdapter) listener;
            GoatSampleAdapter owner = (GoatSampleAdapter) categoryAdapter.owner;
            GoatSample goat = (GoatSample) categoryAdapter.arg;
            int defaultInt = GoatSampleAdapter.GoatViewHolder.DEFAULT_INT;
            // These checks fail fast if the captured owner, sample or tag is null.
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(goat, "$goat");
            Intrinsics.checkNotNullParameter(tag, "it");
        }
        return Unit.INSTANCE;
    }

    public TagClickAction(GoatSampleAdapter.TagAdapter adapter, String tag) {
        super(0);
        this.adapter = adapter;
        this.tag = tag;
    }
}
