package repository;

import app.paging.MyAiFeedPostsPagingSource;

import ha.Lambda;
import ga.Function0;

/**
 * Supplies a new feed-posts paging source on every call, as paging requires after invalidation.
 */
public final class ConfigDataSourceFactory extends Lambda implements Function0 {
   public final MyAIRepository repository;

   public ConfigDataSourceFactory(MyAIRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      return new MyAiFeedPostsPagingSource(this.repository.api);
   }
}
