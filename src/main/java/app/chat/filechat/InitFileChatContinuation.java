/*
 * Loads a chat into FileChatViewModel. It stores the bookmark and the chat, copies the chat's
 * messages into the messages LiveData, and, when there is at least one, posts the last as a
 * message event. Like the other continuations here, it never suspends: invoke builds a new
 * instance through create with the captured bookmark and chat, then runs its body right away.
 */
package app.chat.filechat;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.events.Event;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

@DebugMetadata(
   c = "plus.adaptive.goatchat.ui.assistant.browser.chat.FileChatViewModel$init$1",
   f = "FileChatViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InitFileChatContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FileChatViewModel viewModel;
   public final AIBrowserBookmark bookmark;
   public final FileChat chat;

   public InitFileChatContinuation(FileChatViewModel viewModel, AIBrowserBookmark bookmark, FileChat chat, Continuation<? super InitFileChatContinuation> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
      this.bookmark = bookmark;
      this.chat = chat;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit, so the
      // body runs.
      ResultKt.throwOnFailure(result);
      FileChatViewModel viewModel = this.viewModel;
      viewModel.bookmark.setValue(this.bookmark);
      MutableLiveData<FileChat> chatData = viewModel.chat;
      FileChat chat = this.chat;
      chatData.setValue(chat);

      // toMutableList makes a new list, so later changes to the messages list leave the chat's own
      // list untouched.
      List messages = CollectionsKt.toMutableList((Iterable) chat.getMessages());
      viewModel.messages.setValue(messages);

      FileChat.Message lastMessage = (FileChat.Message) CollectionsKt.lastOrNull(messages);
      // An empty chat posts no message event.
      if (lastMessage != null) {
         viewModel.messageEvent.setValue(new Event<>(lastMessage));
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      AIBrowserBookmark bookmark = this.bookmark;
      FileChat chat = this.chat;
      // Each launch gets its own instance carrying the same view model, bookmark and chat.
      return (Continuation<Unit>) (Continuation) new InitFileChatContinuation(this.viewModel, bookmark, chat, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((InitFileChatContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
