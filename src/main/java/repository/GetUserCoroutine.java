package repository;

import ca.DebugMetadata;
import ca.SuspendLambda;
import ga.Function2;
import aa.Continuation;
import w9.Unit;
import util.ResultUtils;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "plus.adaptive.goatchat.data.repository.UserRepository$getUser$2",
   f = "UserRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetUserCoroutine extends SuspendLambda implements Function2 {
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
      // A failed result passed in is rethrown here before the DAO is read.
      ResultUtils.throwOnFailure(result);
      return this.repository.userDao.getUser();
   }
}
