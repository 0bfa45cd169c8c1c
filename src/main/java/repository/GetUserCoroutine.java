/*
 * Coroutine body that reads the stored user from the repository's user DAO and returns it
 * unchanged. create builds a new instance that shares the same repository. invoke builds one and
 * runs invokeSuspend with Unit, so each run starts from new state.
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
   c = "plus.adaptive.goatchat.data.repository.UserRepository$getUser$2",
   f = "UserRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UserRepository repository;

   public GetUserCoroutine(UserRepository repository, Continuation<? super GetUserCoroutine> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GetUserCoroutine(this.repository, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GetUserCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming result is rethrown before the DAO is read. Nothing in the body suspends.
      ResultKt.throwOnFailure(result);
      return this.repository.userDao.getUser();
   }
}
