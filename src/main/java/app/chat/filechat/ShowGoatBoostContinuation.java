/*
 * Makes sure the view model's message list ends with a GoatBoostMessage, announces it, and then
 * may request the paywall. If the last message is already a boost, it is only posted again as a
 * message event; otherwise a new one is appended and posted. As with the other continuations,
 * invoke creates a fresh instance and runs the body at once without suspending.
 */
package app.chat.filechat;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.events.Event;
import app.feed.post.RemoteConfigManager;

import plus.adaptive.bridelin.data.model.chat.GoatBoostMessage;
import plus.adaptive.bridelin.data.model.chat.IMessage;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

@DebugMetadata(
   c = "plus.adaptive.goatchat.ui.assistant.browser.chat.FileChatViewModel$showGoatBoostMessage$1",
   f = "FileChatViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShowGoatBoostContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FileChatViewModel viewModel;

   public ShowGoatBoostContinuation(FileChatViewModel viewModel, Continuation<? super ShowGoatBoostContinuation> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      FileChatViewModel viewModel = this.viewModel;
      List messages = viewModel.messages.getValue();
      // A null list counts as empty, so the boost becomes the only message.
      if (messages == null) {
         messages = (List) EmptyList.INSTANCE;
      }

      IMessage last = (IMessage) CollectionsKt.lastOrNull(messages);
      boolean isGoatBoost = last instanceof GoatBoostMessage;
      MutableLiveData messageEvent = viewModel.messageEvent;
      // Checking only the last item keeps repeated calls from stacking boosts at the end of the
      // list.
      if (isGoatBoost) {
         messageEvent.setValue(new Event<>(last));
      } else {
         GoatBoostMessage message = GoatBoostMessage.Companion.newInstance();
         // plus returns a new list with the boost at the end, so observers see a new value instead
         // of an in-place change.
         viewModel.messages.setValue(CollectionsKt.plus((Collection) messages, message));
         messageEvent.setValue(new Event<>(message));
      }

      FirebaseRemoteConfig remoteConfig = RemoteConfigManager.remoteConfig;
      // The paywall event fires only when remote config is set up and its
      // showPaywallOnFreeMessagesEnding flag is true; a fresh Object serves as the event payload.
      if (remoteConfig != null ? remoteConfig.getBoolean("showPaywallOnFreeMessagesEnding") : false) {
         viewModel.paywallEvent.setValue(new Event<>(new Object()));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ShowGoatBoostContinuation(this.viewModel, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowGoatBoostContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
