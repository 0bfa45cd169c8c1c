/*
 * Each invoke returns a new RecentGoatsPagingSource over the goat repository's api. No source is
 * reused between calls.
 */
package repository;

import app.paging.RecentGoatsPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionDataSourceFactory extends Lambda implements Function0 {
   public final GoatRepository repository;

   public SessionDataSourceFactory(GoatRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      return new RecentGoatsPagingSource(this.repository.api);
   }
}
