/*
 * Coroutine body that returns a lasting user id, creating one on first use. It reads user_id from
 * the repository's preferences. When the value is null or blank, it makes a random UUID string,
 * stores it under the same key and returns it. create and invoke make a new instance for each run.
 */
package repository;

import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(
   c = "plus.adaptive.goatchat.data.repository.AuthRepository$getUserID$2",
   f = "AuthRepository.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetUserIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AuthRepository repository;

   public GetUserIdCoroutine(AuthRepository repository, Continuation<? super GetUserIdCoroutine> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GetUserIdCoroutine(this.repository, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GetUserIdCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AuthRepository repository = this.repository;
      String userId = repository.preferences.getString("user_id");
      // Blank counts as missing, so a stored value of only spaces is replaced by a new UUID.
      if(userId == null || StringsKt.isBlank(userId)) {
         userId = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(userId, "randomUUID().toString()");
         // The id is stored before it is returned, so later calls read and return this same value
         // instead of making a new one.
         repository.preferences.putString("user_id", userId);
      }

      return userId;
   }
}
