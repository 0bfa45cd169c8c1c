package app.chat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Click handler that passes the header row's tap to the dashboard's listener. It does nothing when
 * no listener is set.
 */
public final class ClearCallback extends Lambda implements Function0 {
    public final DashboardAdapter this$0;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DashboardAdapter.DashboardCallbacks callbacks = this.this$0.listener;
        if (callbacks != null) {
            // The adapter's callbacks name this tap onDocFileErrorClick.
            callbacks.onDocFileErrorClick();
        }
        return Unit.INSTANCE;
    }

    public ClearCallback(DashboardAdapter dashboardAdapter) {
        super(0);
        this.this$0 = dashboardAdapter;
    }
}
