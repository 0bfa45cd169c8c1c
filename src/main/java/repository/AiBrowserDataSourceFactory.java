/*
 * Each invoke builds a new ChatSessionsPagingSource from the repository's api and bookmark DAO.
 * Nothing is cached, so every call yields a separate source.
 */
package repository;

import app.paging.ChatSessionsPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AiBrowserDataSourceFactory extends Lambda implements Function0 {
   public final ChatRepository repository;

   public AiBrowserDataSourceFactory(ChatRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      ChatRepository repository = this.repository;
      return new ChatSessionsPagingSource(repository.api, repository.bookmarkDao);
   }
}
