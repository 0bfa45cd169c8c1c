package app.chat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.melrarex.consumer.ChatFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pull to refresh re-fetches the user in the view model's scope. The spinner is stopped by the
 * refreshing observer.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ChatFragment.OnCloseListener {
    public final FeedFragment owner;

    public RefreshListener(FeedFragment feedfragment) {
        owner = feedfragment;
    }

    @Override
    public final void onRefresh() {
        int i = FeedFragment.$stable;
        FeedFragment feedfragment = owner;
        Intrinsics.checkNotNullParameter(feedfragment, "this$0");
        ChatViewModel chatviewmodel = feedfragment.getViewModel();
        chatviewmodel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatviewmodel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchUser(chatviewmodel, null));
    }
}
