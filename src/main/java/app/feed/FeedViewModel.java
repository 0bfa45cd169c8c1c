package app.feed;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import repository.CacheDataSourceFactory;
import repository.FeedRepository;

public final class FeedViewModel extends ViewModel {
    public final FeedRepository feedRepository;
    public final androidx.lifecycle.LiveData feedState;

    public FeedViewModel(FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(feedRepository, "feedRepository");
        this.feedRepository = feedRepository;
        // Paging settings are the defaults of the config type.
        androidx.paging.PagingConfig pagingConfig = new androidx.paging.PagingConfig(20);
        CacheDataSourceFactory sourceFactory = new CacheDataSourceFactory(feedRepository);
        // The source factory is wrapped by one of two types depending on whether it implements
        // SuspendingPagingSourceFactory; the resulting stream is scoped to this view model, so it stops when the view model
        // is cleared.
        this.feedState = androidx.paging.PagingLiveData.cachedIn(androidx.lifecycle.FlowLiveDataConversions.asLiveData(new androidx.paging.Pager<>(pagingConfig, null, sourceFactory)
                .getFlow()), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }
}
