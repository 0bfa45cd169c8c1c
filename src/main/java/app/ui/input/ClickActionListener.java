/*
 * Routes a view click to one of three handlers, chosen by an integer fixed at construction, and
 * passes along the object that receives it. Action 0 calls handleActionClick on a GCEditText.
 * Action 1 sets a SubscriptionPaywallDialog's selected period to WEEKLY. Every other value
 * switches a DashboardFragment to the MY_AI tab without the flag passed as false.
 */
package app.ui.input;

import android.view.View;

import app.paywall.SubscriptionPaywallDialog;

import plus.adaptive.goatchat.core.ui.view.GCEditText;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionPlan;
import plus.adaptive.goatchat.ui.dashboard.DashboardFragment;
import plus.adaptive.goatchat.ui.dashboard.DashboardTab;

import kotlin.jvm.internal.Intrinsics;

// Shared click listener; the action index selects which target handles the click.
public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    /**
     * Its runtime type must match the action; a mismatch fails with ClassCastException only when
     * the click arrives, not at construction.
     */
    public final Object target;

    public ClickActionListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0: {
                GCEditText gCEditText = (GCEditText) obj;
                // Throws if the target was null, before any handler runs.
                Intrinsics.checkNotNullParameter(gCEditText, "this$0");
                gCEditText.handleActionClick();
                return;
            }
            case 1: {
                SubscriptionPaywallDialog subscriptionPaywallDialog = (SubscriptionPaywallDialog) obj;
                Intrinsics.checkNotNullParameter(subscriptionPaywallDialog, "this$0");
                subscriptionPaywallDialog.selectedPeriod.setValue(GCSubscriptionPlan.SubscriptionPeriod.WEEKLY);
                return;
            }
            default: {
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.switchToTab(DashboardTab.MY_AI, false);
                return;
            }
        }
    }
}
