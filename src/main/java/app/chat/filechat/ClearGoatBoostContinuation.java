/*
 * Removes every GoatBoostMessage from the view model's message list, then trims the user messages
 * left at the end, and publishes the result as the new list. The body is a suspend lambda with no
 * suspension points. invoke builds a fresh copy through create and runs invokeSuspend at once, so
 * all the work happens in one pass on the caller's thread. That pass both reads and writes the
 * shared messages LiveData.
 */
package app.chat.filechat;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage;
import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

@DebugMetadata(
   c = "plus.adaptive.goatchat.ui.assistant.browser.chat.FileChatViewModel$clearGoatBoostMessage$1",
   f = "FileChatViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ClearGoatBoostContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FileChatViewModel viewModel;

   // The 2 is the lambda's arity, matching the scope and completion arguments of Function2.
   public ClearGoatBoostContinuation(FileChatViewModel viewModel, Continuation<? super ClearGoatBoostContinuation> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit, so the
      // body runs.
      ResultKt.throwOnFailure(result);
      FileChatViewModel viewModel = this.viewModel;
      List<IMessage> messages = viewModel.messages.getValue();
      // A null value is read as an empty list, so the filter and the trim below both yield an
      // empty list.
      Iterable source = (Iterable) (messages == null ? EmptyList.INSTANCE : messages);

      ArrayList withoutBoost = new ArrayList<>();
      for (Object element : source) {
         if (!((IMessage) element instanceof GoatBoostMessage)) {
            withoutBoost.add(element);
         }
      }

      // A mutable copy is needed because the trim loop removes from its end. Example: [M1 from a
      // non-USER sender, M2 from USER, boost] becomes [M1, M2] after the filter and [M1] after the
      // trim.
      List remaining = CollectionsKt.toMutableList(withoutBoost);

      // Drop trailing user messages left without a reply
      for (IMessage last = (IMessage) CollectionsKt.lastOrNull(remaining); last instanceof Message
              && ((Message) last).getSender() == IMessage.Sender.USER; last = (IMessage) CollectionsKt.lastOrNull(remaining)) {
         // The loop ends when the list is empty, since lastOrNull then gives null, or when the
         // last item is not a USER Message.
         CollectionsKt.removeLast(remaining);
      }

      viewModel.messages.setValue(remaining);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ClearGoatBoostContinuation(this.viewModel, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ClearGoatBoostContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
