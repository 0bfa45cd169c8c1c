/*
 * Serves the dashboard fragment in two roles: a pull-to-refresh gesture launches a user fetch in
 * the view model's coroutine scope, and a consumer chat that closes with an error passes that
 * error to the fragment's showError.
 */
package app.chat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.myai.consumer.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ChatFragment.OnCloseListener {
    public final MyAIDashboardFragment owner;

    public RefreshListener(MyAIDashboardFragment feedfragment) {
        owner = feedfragment;
    }

    @Override
    public final void onRefresh() {
        int i = MyAIDashboardFragment.DEFAULT_INDEX;
        MyAIDashboardFragment feedfragment = owner;
        Intrinsics.checkNotNullParameter(feedfragment, "this$0");
        ChatViewModel chatviewmodel = feedfragment.getViewModel();
        chatviewmodel.getClass();
        // The fetch is launched in viewModelScope with default start, so onRefresh returns at once
        // and the work is cancelled if the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatviewmodel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new FetchUser(chatviewmodel).execute(continuation));
    }

    /** The consumer chat closed on a load error: the fragment shows it. */
    @Override
    public final void onClose(Throwable error) {
        owner.showError(error);
    }
}
