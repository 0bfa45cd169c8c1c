/*
 * Shows GCSubscriptionPaywallDialog in a bare Robolectric FragmentActivity and checks, through its
 * DefaultPaywallBinding, the badge text and perk count for each plan and that closing calls
 * dismissListener. After the show and after each click, the main looper is idled with shadowOf, so
 * posted UI work has run before the asserts.
 */
package app.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.DefaultPaywallBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plus.adaptive.goatchat.R;
import start.StoreStandIn;
import stubs.StubServer;

/** The default paywall against the store stand-in: plan selection, perks and close (paying: AIAssistantFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class GCSubscriptionPaywallDialogTest {

    @Test
    public void opensOnYearlyPlanSwitchesPerksAndClosesThroughItsListener() {
        StubServer.baseUrl();
        StoreStandIn.useStoreWithoutPurchases();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GCSubscriptionPaywallDialog dialog = new GCSubscriptionPaywallDialog();
        // A one-element array because a Java lambda can only capture effectively final locals, yet
        // it must record the call.
        boolean[] dismissed = {false};
        dialog.dismissListener = () -> dismissed[0] = true;
        dialog.show(activity.getSupportFragmentManager(), "paywall");
        shadowOf(Looper.getMainLooper()).idle();

        DefaultPaywallBinding b = dialog.binding;
        // The yearly plan is preselected: its badge and its eight perks.
        assertEquals(activity.getString(R.string.g_c_subscription_paywall_boost_badge_yearly_plan), b.tvBoostBadge.getText().toString());
        // Eight perks on the yearly plan against seven on the monthly one, so the perk list must
        // change with the plan.
        assertEquals(8, b.rvPerks.getAdapter().getItemCount());

        b.cvMonthlyPayment.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.g_c_subscription_paywall_boost_badge_base_plan), b.tvBoostBadge.getText().toString());
        assertEquals(7, b.rvPerks.getAdapter().getItemCount());

        // Checked before the close click, so the true value after it can only come from
        // ivBtnClose.
        assertFalse(dismissed[0]);
        b.ivBtnClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }
}
