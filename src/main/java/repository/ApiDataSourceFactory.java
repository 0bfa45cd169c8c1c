package repository;

import app.paging.GoatCategoriesPagingSource;

import ha.Lambda;
import ga.Function0;

/**
 * Supplies a new categories paging source on every call, as paging requires after invalidation.
 */
public final class ApiDataSourceFactory extends Lambda implements Function0 {
   public final GoatRepository repository;

   public ApiDataSourceFactory(GoatRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      return new GoatCategoriesPagingSource(this.repository.api);
   }
}
