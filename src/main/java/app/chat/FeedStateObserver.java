/*
 * One LiveData observer class whose behaviour is chosen by the kind passed at construction. Kind 0
 * takes a User and pushes its verified flag into the header adapter. Kind 1 ignores the value and
 * reloads the feed. Any other kind takes a subscription state and restyles the boost button's
 * background, icon tint, label and click action. The subscription branch reads the fragment's
 * binding several times and checkNotNull throws if it is null, so values must only arrive while
 * the fragment's view binding exists.
 */
package app.chat;

import androidx.core.content.ContextCompat;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import binding.DashboardBinding;
import kotlin.jvm.internal.Intrinsics;
import app.text.ClickBinder;

import plus.adaptive.goatchat.R;
import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

public final class FeedStateObserver implements Observer {
    /**
     * Selects the branch in onChanged: only 0 and 1 are distinct, and every other value falls to
     * the subscription branch.
     */
    public final int kind;
    public final FeedFragment owner;

    public FeedStateObserver(FeedFragment feedFragment, int i) {
        this.kind = i;
        this.owner = feedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        FeedFragment feedFragment = this.owner;
        switch (i) {
            case 0: {
                User user = (User) obj;
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                // areEqual against TRUE treats a null isVerified as not verified, so a user with
                // unknown status renders as unverified.
                boolean verified = Intrinsics.areEqual(user.isVerified(), Boolean.TRUE);
                DashboardHeaderAdapter headerAdapter = feedFragment.headerAdapter;
                headerAdapter.verified = verified;
                // The field is set before refresh so that the header rebinds with the new flag.
                headerAdapter.refresh();
                return;
            }
            case 1: {
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                feedFragment.updateFeed();
                return;
            }
            default:
                GCSubscriptionState subscriptionState = (GCSubscriptionState) obj;
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                // ACTIVE gets the outlined background, a main-colored icon and label showing the
                // boosted string, and its click listener removed, so tapping the button does
                // nothing.
                if (subscriptionState == GCSubscriptionState.ACTIVE) {
                    DashboardBinding dashboardBinding = feedFragment.binding;
                    Intrinsics.checkNotNull(dashboardBinding);
                    View boostButton = dashboardBinding.boostButton;
                    boostButton.setBackgroundResource(R.drawable.bg_stroke_main_12);
                    boostButton.setOnClickListener(null);
                    int color = ContextCompat.getColor(feedFragment.requireContext(), R.color.main);
                    // SRC_IN paints the solid color over the icon while keeping the icon's own
                    // alpha shape.
                    PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                    DashboardBinding dashboardBinding2 = feedFragment.binding;
                    Intrinsics.checkNotNull(dashboardBinding2);
                    dashboardBinding2.boostIcon.setColorFilter(filter);
                    DashboardBinding dashboardBinding3 = feedFragment.binding;
                    Intrinsics.checkNotNull(dashboardBinding3);
                    TextView boostLabel = (TextView) dashboardBinding3.boostLabel;
                    boostLabel.setText(feedFragment.getString(R.string.boosted));
                    boostLabel.setTextColor(color);
                } else {
                    DashboardBinding dashboardBinding4 = feedFragment.binding;
                    Intrinsics.checkNotNull(dashboardBinding4);
                    LinearLayout boostButton2 = dashboardBinding4.boostButton;
                    boostButton2.setBackgroundResource(R.drawable.bg_main_12);
                    // The switch-map array turns the enum ordinal into case numbers 1 to 3 for the
                    // three handled states; a null state maps to -1 and so falls to default.
                    switch (subscriptionState != null ? FeedFragment.SubscriptionStateMapping.$SwitchMap$plus$adaptive$bridelin$marketplace$billing$GCSubscriptionState[subscriptionState.ordinal()] : -1) {
                        case 1:
                            ClickBinder.bind(boostButton2, new FeedFragment.UnacknowledgedSubscriptionToast(feedFragment, boostButton2));
                            break;
                        case 2:
                            ClickBinder.bind(boostButton2, new FeedFragment.PendingPurchaseResumer(feedFragment));
                            break;
                        case 3:
                            ClickBinder.bind(boostButton2, new FeedFragment.InactiveSubscriptionPrompt(feedFragment));
                            break;
                        default:
                            // Clearing matters because this observer can fire many times on the
                            // same button, and a handler bound for an earlier state would
                            // otherwise stay attached.
                            boostButton2.setOnClickListener(null);
                            break;
                    }
                    int color2 = ContextCompat.getColor(feedFragment.requireContext(), R.color.white);
                    PorterDuffColorFilter filter2 = new PorterDuffColorFilter(color2, PorterDuff.Mode.SRC_IN);
                    DashboardBinding dashboardBinding5 = feedFragment.binding;
                    Intrinsics.checkNotNull(dashboardBinding5);
                    dashboardBinding5.boostIcon.setColorFilter(filter2);
                    DashboardBinding dashboardBinding6 = feedFragment.binding;
                    Intrinsics.checkNotNull(dashboardBinding6);
                    TextView boostLabel2 = (TextView) dashboardBinding6.boostLabel;
                    boostLabel2.setText(feedFragment.getString(R.string.boost_ai));
                    boostLabel2.setTextColor(color2);
                }
                return;
        }
    }
}
