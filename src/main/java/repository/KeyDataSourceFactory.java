package repository;

import app.paging.GoatsPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new goats paging source bound to the fixed key on every call.
 */
public final class KeyDataSourceFactory extends Lambda implements Function0 {
   public final GoatRepository repository;
   public final String key;

   public KeyDataSourceFactory(GoatRepository repository, String key) {
      super(0);
      this.repository = repository;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      return new GoatsPagingSource(this.repository.api, this.key);
   }
}
