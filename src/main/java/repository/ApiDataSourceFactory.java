/*
 * Each invoke creates a new GoatCategoriesPagingSource over the repository's api. No instance is
 * reused between calls.
 */
package repository;

import app.paging.GoatCategoriesPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
