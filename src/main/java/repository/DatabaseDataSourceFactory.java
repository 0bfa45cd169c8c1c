/*
 * Each invoke returns a new GoatSetTagsPagingSource over the goat repository's api. No source is
 * reused between calls.
 */
package repository;

import app.paging.GoatSetTagsPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DatabaseDataSourceFactory extends Lambda implements Function0 {
   public final GoatRepository repository;

   public DatabaseDataSourceFactory(GoatRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      return new GoatSetTagsPagingSource(this.repository.api);
   }
}
