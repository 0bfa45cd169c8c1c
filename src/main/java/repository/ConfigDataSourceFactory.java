/*
 * Each invoke returns a new MyAIFeedPostsPagingSource over the repository's api. No source is
 * shared between calls.
 */
package repository;

import app.paging.MyAIFeedPostsPagingSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigDataSourceFactory extends Lambda implements Function0 {
   public final MyAIRepository repository;

   public ConfigDataSourceFactory(MyAIRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      return new MyAIFeedPostsPagingSource(this.repository.api);
   }
}
