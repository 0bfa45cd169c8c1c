/*
 * Runs when the popular-set header is tapped and reports GoatAggregateSet.Type.POPULAR to the
 * adapter's selection listener.
 */
package app.ui.goats;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet;


import kotlin.Unit;

public final class PopularClickAction extends Lambda implements Function0 {
    public final GoatAggregateAdapter adapter;

    public PopularClickAction(GoatAggregateAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        GoatAggregateAdapter.SetSelectionListener setSelectionListener = adapter.selectionListener;
        // The listener is read at tap time and may be null, in which case the tap does nothing.
        if (setSelectionListener != null) {
            setSelectionListener.onSetClicked(GoatAggregateSet.Type.POPULAR);
        }
        return Unit.INSTANCE;
    }
}
