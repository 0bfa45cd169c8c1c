package app.goat.ui;

import app.listeners.DispatchAdapter;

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
        // With no listener, or a fragment without a pick listener, a tap does nothing.
        GoatListAdapter.GoatSelectionListener listener = this.adapter.listener;
        if (listener != null) {
            // The listener is assumed to wrap a GoatPickerFragment; any other target fails this
            // cast.
            GoatPickerFragment fragment = (GoatPickerFragment) ((DispatchAdapter) listener).target;
            int i = GoatPickerFragment.REQUEST_CODE;
            Goat it = this.goat;
            GoatPickerFragment.GoatPickListener goatListener = fragment.goatListener;
            if (goatListener != null) {
                goatListener.onGoatSelected(it);
                // The picker is closed only after the selection has been delivered.
                fragment.dismissPicker(false, false);
            }
        }
        return Unit.INSTANCE;
    }
}
