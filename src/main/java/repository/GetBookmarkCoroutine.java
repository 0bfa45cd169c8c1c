/*
 * Coroutine body that looks up a bookmark through the repository's bookmark DAO, passing
 * bookmarkId to getBookmarkByUrl. create copies the repository and id into a new instance for each
 * run. invoke builds that instance and runs invokeSuspend at once with Unit.
 */
package repository;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
   c = "plus.adaptive.goatchat.data.repository.AIBrowserRepository$getBookmark$2",
   f = "AIBrowserRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetBookmarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AIBrowserRepository repository;
   public final String bookmarkId;

   public GetBookmarkCoroutine(AIBrowserRepository repository, String bookmarkId, Continuation<? super GetBookmarkCoroutine> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.bookmarkId = bookmarkId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GetBookmarkCoroutine(this.repository, this.bookmarkId, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GetBookmarkCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown before the DAO is touched. The body has no suspension
      // points, so it runs straight through on entry.
      ResultKt.throwOnFailure(result);
      // Returns the DAO's result as it is, with no mapping.
      return this.repository.bookmarkDao.getBookmarkByUrl(this.bookmarkId);
   }
}
