/*
 * Click action for one paged goat card, built in onBindViewHolder. When invoked, it looks up the
 * adapter's listener at that moment and, if one is set, passes it the captured goat, then returns
 * Unit.
 */
package app.ui.goats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import plus.adaptive.bridelin.data.model.goat.Goat;

public final class GoatListClickAction extends Lambda implements Function0 {

    public final GoatListAdapter adapter;

    public final Goat goat;

    public GoatListClickAction(GoatListAdapter adapter, Goat goat) {
        super(0);
        this.adapter = adapter;
        this.goat = goat;
    }

    @Override
    public final Object invoke() {
        GoatListAdapter.GoatListClickListener clickListener = this.adapter.listener;
        if (clickListener != null) {
            clickListener.onGoatClick(this.goat);
        }
        return Unit.INSTANCE;
    }
}
