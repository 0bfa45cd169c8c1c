/*
 * Each invoke returns a new SimilarGoatsPagingSource over the repository's api. The token is
 * captured at construction, so every source it makes uses that token.
 */
package repository;

import app.paging.SimilarGoatsPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TokenDataSourceFactory extends Lambda implements Function0 {
   public final GoatRepository repository;
   public final String token;

   public TokenDataSourceFactory(GoatRepository repository, String token) {
      super(0);
      this.repository = repository;
      this.token = token;
   }

   @Override
   public final Object invoke() {
      return new SimilarGoatsPagingSource(this.repository.api, this.token);
   }
}
