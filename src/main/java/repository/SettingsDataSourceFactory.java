/*
 * Each invoke builds a new MyAIFeedChatsPagingSource from the repository's api and user goat DAO.
 * Nothing is cached, so every call yields a separate source.
 */
package repository;

import app.paging.MyAIFeedChatsPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsDataSourceFactory extends Lambda implements Function0 {
   public final MyAIRepository repository;

   public SettingsDataSourceFactory(MyAIRepository repository) {
      super(0);
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      MyAIRepository repository = this.repository;
      return new MyAIFeedChatsPagingSource(repository.api, repository.userGoatDao);
   }
}
