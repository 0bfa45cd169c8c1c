/*
 * Holds the state of one file chat as LiveData for the dialog: the bookmark, the chat, its message
 * list, and the one-shot events. loadChat starts a coroutine on viewModelScope that fills these
 * fields. The boost continuations in this package read and replace the same messages list.
 */
package app.chat.filechat;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlinx.coroutines.BuildersKt;

import app.events.Event;

import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark;
import plus.adaptive.bridelin.data.model.browser.FileChat;
import plus.adaptive.bridelin.data.model.browser.FileChatUserMessageResponse;
import plus.adaptive.bridelin.data.model.chat.IMessage;

import repository.FileChatRepository;

import kotlin.Result;

import kotlin.collections.EmptyList;

public final class FileChatViewModel extends ViewModel {
   public final FileChatRepository chatRepository;
   public final MutableLiveData<AIBrowserBookmark> bookmark;
   /**
    * Starts as an empty list rather than null; the continuations in this package replace it with a
    * new list each time they change it.
    */
   public final MutableLiveData<List<IMessage>> messages;
   /**
    * Receives the last chat message on load and the boost message when one is shown.
    */
   public final MutableLiveData<Event<IMessage>> messageEvent;
   public final MutableLiveData<Boolean> isGenerating;
   public final MutableLiveData<Event<Result<FileChatUserMessageResponse>>> userResponse;
   public final MutableLiveData<Boolean> isPaywallShown;
   public final MutableLiveData<Event<Object>> paywallEvent;
   public final MutableLiveData<FileChat> chat;

   public FileChatViewModel(FileChatRepository chatRepository) {
      super();
      this.chatRepository = chatRepository;
      this.bookmark = new MutableLiveData<>();
      this.messages = new MutableLiveData<>((List) EmptyList.INSTANCE);
      this.messageEvent = new MutableLiveData<>();
      // isGenerating and isPaywallShown share the same FALSE start value; the other holders stay
      // empty until first set.
      Boolean initialState = Boolean.FALSE;
      this.isGenerating = new MutableLiveData<>(initialState);
      this.userResponse = new MutableLiveData<>();
      this.isPaywallShown = new MutableLiveData<>(initialState);
      this.paywallEvent = new MutableLiveData<>();
      this.chat = new MutableLiveData<>();
   }

   public final void loadChat(AIBrowserBookmark bookmark, FileChat chat) {
      // viewModelScope dispatches on the main thread, which the setValue calls in
      // InitFileChatContinuation need, and the coroutine is cancelled when the view model is
      // cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitFileChatContinuation(this, bookmark, chat, null));
   }
}
