package app.feed;

import androidx.lifecycle.x0;

import h1.r2_2;
import h1.u1_2;
import h1.v1_2;
import h1.w1_2;
import h1.z0_2;

import kotlin.jvm.internal.Intrinsics;

import repository.CacheDataSourceFactory;
import repository.FeedRepository;

public final class FeedViewModel extends x0 {
    public final FeedRepository feedRepository;
    public final androidx.lifecycle.i_2 feedState;

    public FeedViewModel(FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(feedRepository, "feedRepository");
        this.feedRepository = feedRepository;
        // Paging settings are the defaults of the config type.
        w1_2 pagingConfig = new w1_2();
        CacheDataSourceFactory sourceFactory = new CacheDataSourceFactory(feedRepository);
        // The source factory is wrapped by one of two types depending on whether it implements
        // r2_2; the resulting stream is scoped to this view model, so it stops when the view model
        // is cleared.
        this.feedState = androidx.activity.result.l_2.g(androidx.lifecycle.n.d(new z0_2<>((Object) sourceFactory instanceof r2_2 ? new u1_2(sourceFactory)
                : new v1_2(sourceFactory, null), null, pagingConfig).f), androidx.activity.o_2.p(this));
    }
}
