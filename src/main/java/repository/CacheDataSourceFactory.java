package repository;

import app.paging.FeedPostsPagingSource;

import ha.Lambda;
import ga.Function0;

/**
 * Supplies a new feed-posts paging source on every call, as paging requires after invalidation.
 */
public final class CacheDataSourceFactory extends Lambda implements Function0 {
   public final FeedRepository repository;

   public CacheDataSourceFactory(FeedRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      return new FeedPostsPagingSource(this.repository.api);
   }
}
