/*
 * Serves as the zero-argument click handler that RecentGoatAdapter attaches to a row, keeping the
 * adapter and goat captured at bind time. On invoke it looks up the adapter's listener at that
 * moment, passes the goat to it if one is set, and returns Unit.
 */
package app.ui.goats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.goat.RecentGoat;

public final class RecentGoatClickAction extends Lambda implements Function0 {

    public final RecentGoatAdapter adapter;
    public final RecentGoat goat;

    public RecentGoatClickAction(RecentGoatAdapter recentGoatAdapter, RecentGoat recentGoat) {
        super(0);
        this.adapter = recentGoatAdapter;
        this.goat = recentGoat;
    }

    @Override
    public final Object invoke() {
        RecentGoatAdapter recentGoatAdapter = this.adapter;
        RecentGoatAdapter.OnRecentGoatClickListener onRecentGoatClickListener = recentGoatAdapter.listener;
        if (onRecentGoatClickListener != null) {
            onRecentGoatClickListener.onRecentGoatClick(this.goat);
        }
        return Unit.INSTANCE;
    }
}
