/*
 * Each invoke returns a new GoatsPagingSource over the repository's api, with the key fixed at
 * construction, so every source it makes uses the same key.
 */
package repository;

import app.paging.GoatsByTagPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke returns a new GoatsByTagPagingSource over the repository's api. resourceName is
 * captured once, so every source it makes uses that same name.
 */
public final class ResourceDataSourceFactory extends Lambda implements Function0 {
   public final GoatRepository repository;
   public final String resourceName;

   public ResourceDataSourceFactory(GoatRepository repository, String resourceName) {
      super(0);
      this.repository = repository;
      this.resourceName = resourceName;
   }

   @Override
   public final Object invoke() {
      return new GoatsByTagPagingSource(this.repository.api, this.resourceName);
   }
}
