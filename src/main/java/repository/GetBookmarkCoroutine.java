package repository;

import ca.DebugMetadata;
import ca.SuspendLambda;
import ga.Function2;
import aa.Continuation;
import w9.Unit;
import util.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "plus.adaptive.goatchat.data.repository.AIBrowserRepository$getBookmark$2",
   f = "AIBrowserRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetBookmarkCoroutine extends SuspendLambda implements Function2 {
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
      // Builds a fresh instance bound to the given continuation and runs it at once, so each
      // invocation has its own state.
      return ((GetBookmarkCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result passed in is rethrown here before any DAO access happens.
      ResultUtils.throwOnFailure(result);
      return this.repository.bookmarkDao.getBookmark(this.bookmarkId);
   }
}
