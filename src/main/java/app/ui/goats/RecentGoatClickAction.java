package app.ui.goats;

import explore.goat.GoatsFragment;
import explore.goat.Listener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import plus.adaptive.bridelin.data.model.goat.RecentGoat;

/**
 * Click action for a recent goat that opens it in the fragment.
 */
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
            // The listener must be a Listener, or the cast throws ClassCastException.
            GoatsFragment fragment = ((Listener) onRecentGoatClickListener).fragment;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            RecentGoat goat = this.goat;
            Intrinsics.checkNotNullParameter(goat, "it");
            fragment.openGoat(goat);
        }
        // The click is ignored when no listener is set.
        return Unit.INSTANCE;
    }
}
