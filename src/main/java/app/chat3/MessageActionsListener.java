/*
 * Carries out the actions chosen in the message management dialog by forwarding them to the chat
 * dialog and its view model. Opening an image goes to the dialog. Retry, longer answer and
 * favorite changes each launch a coroutine in the view model's scope. The two share actions build
 * argument bundles from the current goat and earlier messages, then show a child dialog; both do
 * nothing while the view model has no current goat.
 */
package app.chat3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import androidx.core.os.BundleKt;

import chat.image.share.GoatImageShareDialog;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.chat.message.MessageManagementDialog;
import share.ShareDialogFragment;

import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.search.AISearchCategory;

public final class MessageActionsListener implements MessageManagementDialog.Listener {
  /**
   * Supplies the view model, the child fragment manager that hosts the share dialogs, and the
   * image-opening call.
   */
  public final BrideLinDialog fragment;

  @Override
  public final void onOpenImage(Message msg, int position) {
    // Opens the image viewer at that image.
    BrideLinDialog.openMessageDetails(this.fragment, msg, position);
  }

  @Override
  public final void onShare(Message msg) {
    BrideLinDialog fragment = this.fragment;
    Goat goat = fragment.getViewModel().currentGoat.getValue();
    if (goat == null) {
      return;
    }
    Collection competitorMessages = (Collection) fragment.getViewModel().getMessagesBeforeMessage(msg.getId());
    // The share dialog opens only when at least one message comes before msg; with none, the
    // action has no visible effect.
    if (!competitorMessages.isEmpty()) {
      ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
      Pair[] pairs = new Pair[2];
      pairs[0] = new Pair<>("extra_goat", goat);
      // The messages are copied into an ArrayList, which becomes the bundle's extra_messages
      // entry.
      ArrayList messages = new ArrayList<>(competitorMessages);
      pairs[1] = new Pair<>("extra_messages", messages);
      shareDialogFragment.setArguments(BundleKt.bundleOf(pairs));
      // The dialog is added to this dialog's child fragment manager, tagged with its simple class
      // name.
      shareDialogFragment.show(fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ShareDialogFragment.class).getSimpleName());
    }
  }

  @Override
  public final void onRetry(Message msg) {
    BrideLinViewModel viewModel = this.fragment.getViewModel();
    String id = msg.getId();
    // A null id throws here, before any coroutine starts.
    Intrinsics.checkNotNullParameter(id, "messageId");
    // The boolean selects the kind: false here for a retry, true for a longer answer.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RetryMessageContinuationKt.retryMessage(viewModel, id, false, continuation));
  }

  @Override
  public final void onAddFavorite(Message msg) {
    BrideLinViewModel viewModel = this.fragment.getViewModel();
    // Launched in viewModelScope, the task is cancelled when the view model is cleared, not when
    // this dialog closes.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AddMessageToFavoriteTask(viewModel, msg).run(continuation));
  }

  @Override
  public final void onRemoveFavorite(Message msg) {
    BrideLinViewModel viewModel = this.fragment.getViewModel();
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RemoveMessageFromFavoriteContinuation.removeMessageFromFavorite(viewModel, msg, continuation));
  }

  @Override
  public final void onLongerAnswer(Message msg) {
    BrideLinViewModel viewModel = this.fragment.getViewModel();
    String id = msg.getId();
    Intrinsics.checkNotNullParameter(id, "messageId");
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RetryMessageContinuationKt.retryMessage(viewModel, id, true, continuation));
  }

  @Override
  public final void onSearchCategorySelected(Message message, AISearchCategory category) {
    // Only checks that category is not null; a chosen category triggers no other work.
    Intrinsics.checkNotNullParameter(category, "category");
  }

  @Override
  public final void onShareImage(Message msg, Message.Image image) {
    BrideLinDialog fragment = this.fragment;
    Goat goat = fragment.getViewModel().currentGoat.getValue();
    if (goat == null) {
      return;
    }
    // nearest user message before this one
    Iterator iterator = ((Iterable) fragment.getViewModel().getMessagesBeforeMessage(msg.getId())).iterator();
    Object message;
    // The loop stops at the first USER message, in the order the view model returns them. If there
    // is none, message ends up null.
    do {
      if (!iterator.hasNext()) {
        message = null;
        break;
      }
      message = iterator.next();
    } while (((Message) message).getSender() != IMessage.Sender.USER);
    Message userMessage = (Message) message;
    String string2;
    // The share text is that user message's text, or msg's own text when no such message exists or
    // its text is null.
    if (userMessage == null || (string2 = userMessage.getText()) == null) {
      string2 = msg.getText();
    }
    GoatImageShareDialog goatImageShareDialog = new GoatImageShareDialog();
    goatImageShareDialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_goat", goat), new Pair<>("extra_image", image),
        new Pair<>("extra_text", string2)));
    goatImageShareDialog.show(fragment.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(GoatImageShareDialog.class).getSimpleName());
  }

  public MessageActionsListener(final BrideLinDialog brideLinDialog) {
    this.fragment = brideLinDialog;
  }
}
