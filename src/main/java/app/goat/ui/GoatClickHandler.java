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
            // (Was an R8-merged DispatchAdapter whose target, the goat info sheet, handed the goat
            // to its pick listener and closed; the sheet's listener now does that itself.)
            listener.onGoatSelected(this.goat);
        }
        return Unit.INSTANCE;
    }
}
