/*
 * Each invoke returns a new GCFeedPostsPagingSource over the feed repository's api. Nothing is
 * kept between calls.
 */
package repository;

import app.paging.GCFeedPostsPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheDataSourceFactory extends Lambda implements Function0 {
   public final FeedRepository repository;

   public CacheDataSourceFactory(FeedRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      return new GCFeedPostsPagingSource(this.repository.api);
   }
}
