/*
 * LiveData observer whose kind picks the branch. Kind 0 receives the user's goat, shows its name,
 * passes the goat to the header adapter and starts a feed load in the view model's scope. Any
 * other kind receives a refreshing flag and stops the swipe-refresh spinner when that flag turns
 * false.
 */
package app.chat;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import binding.DashboardBinding;
import kotlin.jvm.internal.Intrinsics;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

public final class GoatLoadObserver implements Observer {
    public final int kind;

    public final FeedFragment owner;

    public GoatLoadObserver(FeedFragment feedFragment, int i) {
        kind = i;
        owner = feedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = kind;
        FeedFragment feedFragment = owner;
        switch (i) {
            case 0: {
                UserGoat goat = (UserGoat) obj;
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                DashboardBinding dashboardBinding = feedFragment.binding;
                Intrinsics.checkNotNull(dashboardBinding);
                ((TextView) dashboardBinding.goatName).setText(goat != null ? goat.getName() : null);
                DashboardHeaderAdapter headerAdapter = feedFragment.headerAdapter;
                headerAdapter.userGoat = goat;
                headerAdapter.refresh();
                ChatViewModel chatviewmodel = feedFragment.getViewModel();
                chatviewmodel.getClass();
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared; each new goat value launches another load, and nothing here cancels
                // earlier ones.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatviewmodel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFeed(chatviewmodel, null));
                return;
            }
            default: {
                Boolean refreshing = (Boolean) obj;
                int stable = FeedFragment.$stable;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                // The value is unboxed, so the observed LiveData must not emit null. Only false is
                // acted on; true leaves the spinner as it is.
                if (!refreshing) {
                    DashboardBinding dashboardBinding = feedFragment.binding;
                    Intrinsics.checkNotNull(dashboardBinding);
                    dashboardBinding.swipeRefresh.setRefreshing(false);
                }
            }
        }
    }
}
