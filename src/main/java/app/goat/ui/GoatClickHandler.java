package app.goat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.Goat;

public final class GoatClickHandler extends Lambda implements Function0 {
    public final GoatListAdapter adapter;
    public final Goat goat;

    public GoatClickHandler(GoatListAdapter goatAdapter, Goat goat) {
        super(0);
        this.adapter = goatAdapter;
        this.goat = goat;
    }

    @Override
    public final Object invoke() {
        // With no listener a tap does nothing.
        GoatListAdapter.GoatSelectionListener listener = this.adapter.listener;
        if (listener != null) {
            // The goat info sheet's listener hands the goat to its pick listener and closes the
            // sheet.
            listener.onGoatSelected(this.goat);
        }
        return Unit.INSTANCE;
    }
}
