/*
 * Handles the choices made in the message management dialog for one chat fragment. Each choice
 * becomes a coroutine on the chat view model's scope, a direct view model call, or a share dialog
 * shown on the fragment's parent fragment manager. Every action reads the fragment's chat view
 * model at call time rather than caching it. The two share actions need the current goat from
 * goatData and the message's context messages, and do nothing when no goat is loaded yet.
 */
package app.chat.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.chat.message.MessageManagementDialog;
import chat.image.share.GoatImageShareDialog;
import share.ShareDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import plus.adaptive.bridelin.data.model.chat.IMessage;
import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.search.AISearchCategory;

/**
 * Instances are created per dialog by ChatItemActionListener.onLikeClick and assigned to the
 * dialog's listener field.
 */
public final class ChatActionListener implements MessageManagementDialog.Listener {
    /**
     * Owning fragment; every callback goes through it to reach the view model and the fragment
     * manager.
     */
    public final AssistantChatFragment fragment;

    public ChatActionListener(AssistantChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLongerAnswer(Message message) {
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getChatViewModel();
        String messageId = message.getId();
        // getClass() on a null view model throws NullPointerException, so this acts as a null
        // check before the launch.
        chatViewModel.getClass();
        // Fails fast if the message has no id, before any coroutine is started.
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // Longer answer and retry both launch RetryMessageCoroutine with the same id, told apart
        // only by the boolean, true here.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RetryMessageCoroutine(chatViewModel, messageId, true).invokeSuspend(continuation));
    }

    /**
     * Shows the share dialog with the goat and the message's context. When goatData holds no goat
     * or the context list is empty, it returns without showing anything.
     */
    @Override
    public final void onShare(Message message) {
        AssistantChatFragment assistantChatFragment = this.fragment;
        Goat goat = assistantChatFragment.getChatViewModel().goatData.getValue();
        if (goat != null) {
            // Context messages are looked up by id from the view model, and this method relies on
            // the result being a Collection.
            Collection contextMessages = (Collection) assistantChatFragment.getChatViewModel().getContextMessages(message.getId());
            if (!contextMessages.isEmpty()) {
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                kotlin.Pair[] pairs = new kotlin.Pair[2];

                pairs[0] = new kotlin.Pair("extra_goat", goat);

                // The context is copied element by element into a new ArrayList, and that copy
                // goes into the bundle under extra_messages.
                ArrayList messageItems = new ArrayList();
                Iterator iterator = contextMessages.iterator();

                while (true) {
                    boolean iterationEnd;
                    iterationEnd = !iterator.hasNext();
                    if (iterationEnd) {
                        break;
                    }
                    Object element = iterator.next();
                    messageItems.add(element);
                }

                pairs[1] = new kotlin.Pair("extra_messages", messageItems);

                shareDialogFragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
                // The dialog's tag is the simple class name, ShareDialogFragment.
                shareDialogFragment.show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(ShareDialogFragment.class).getSimpleName());
                return;
            }
        }
    }

    /**
     * Unlike onShare, an empty context does not stop the dialog: with no user message found, the
     * text falls back to the given message's own text.
     */
    @Override
    public final void onShareImage(Message message, Message.Image image) {

        AssistantChatFragment fragment = this.fragment;
        Goat currentGoat = fragment.getChatViewModel().goatData.getValue();
        if (currentGoat != null) {
            Iterable messages = (Iterable) fragment.getChatViewModel().getContextMessages(message.getId());

            // First user message of the context
            Message question = null;
            // Picks the first USER message in context order; for a context of BOT, USER "q", USER
            // "r" the question is "q".
            for (Object any : messages) {
                Message possibleQuestion = (Message) any;
                if (possibleQuestion.getSender() == IMessage.Sender.USER) {
                    question = possibleQuestion;
                    break;
                }
            }

            String text;
            // A question whose text is null also falls back to the given message's text, so text
            // can still be null if that one is null too.
            if (question == null || (text = question.getText()) == null) {
                text = message.getText();
            }

            GoatImageShareDialog dialog = new GoatImageShareDialog();

            kotlin.Pair goatArg = new kotlin.Pair("extra_goat", currentGoat);
            kotlin.Pair imageArg = new kotlin.Pair("extra_image", image);
            kotlin.Pair textArg = new kotlin.Pair("extra_text", text);

            // The three arguments go under extra_goat, extra_image and extra_text. The image is
            // the one passed in, not one read from the message.
            Bundle data = androidx.core.os.BundleKt.bundleOf(
                    goatArg, imageArg, textArg
            );
            dialog.setArguments(data);

            dialog.show(fragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(GoatImageShareDialog.class).getSimpleName());
            return;
        }
    }

    /**
     * Launches RemoveFavoriteCoroutine with the whole message, not just its id; the view model
     * scope cancels it if the view model is cleared.
     */
    @Override
    public final void onRemoveFavorite(Message message) {
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getChatViewModel();
        chatViewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveFavoriteCoroutine(chatViewModel, message).invokeSuspend(continuation));
    }

    /**
     * Mirror of onRemoveFavorite, launching AddFavoriteCoroutine with the same message.
     */
    @Override
    public final void onAddFavorite(Message message) {
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getChatViewModel();
        chatViewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AddFavoriteCoroutine(chatViewModel, message).invokeSuspend(continuation));
    }

    @Override
    public final void onSearchCategorySelected(Message message, AISearchCategory category) {
        // Only the category is checked for null here, and the search runs as a direct view model
        // call rather than a coroutine launched from this class.
        Intrinsics.checkNotNullParameter(category, "category");
        this.fragment.getChatViewModel().searchWithCategory(message.getId(), category);
    }

    @Override
    public final void onRetry(Message message) {
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getChatViewModel();
        String messageId = message.getId();
        chatViewModel.getClass();
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // Same coroutine as onLongerAnswer, with the flag false.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RetryMessageCoroutine(chatViewModel, messageId, false).invokeSuspend(continuation));
    }

    /**
     * Forwards the message and the image index to the fragment's openMessageDetail.
     */
    @Override
    public final void onOpenImage(Message message, int index) {
        AssistantChatFragment.openMessageDetail(this.fragment, message, index);
    }
}
