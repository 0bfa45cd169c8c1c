package app.chat.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.chat.message.MessageManagementDialog;
import chat.image.share.GoatImageShareDialog;
import share.ShareDialogFragment;
import ha.Intrinsics;
import ha.Reflection;

import plus.adaptive.goatchat.data.model.chat.IMessage;
import plus.adaptive.goatchat.data.model.chat.Message;
import plus.adaptive.goatchat.data.model.goat.Goat;
import plus.adaptive.goatchat.data.model.search.AISearchCategory;

/**
 * Receives actions from the message management dialog and forwards them to the chat view model or
 * opens dialogs.
 */
public final class ChatActionListener implements MessageManagementDialog.Listener {
    public final AssistantChatFragment fragment;

    public ChatActionListener(AssistantChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCopy(Message message) {
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getMViewModel();
        String messageId = message.getId();
        chatViewModel.getClass();
        Intrinsics.f(messageId, "messageId");
        // Copy and share both launch RetryMessageCoroutine with the same id, told apart only by
        // the boolean, true here.
        kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(chatViewModel), null, 0, new RetryMessageCoroutine(chatViewModel, messageId, true, null), 3);
    }

    @Override
    public final void onExplore(Message message) {
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        Goat goat = assistantChatFragment.getMViewModel().goatData.d();
        if (goat != null) {
            // Nothing opens when there is no goat or no context messages for this message.
            Collection contextMessages = (Collection) assistantChatFragment.getMViewModel().getContextMessages(message.getId());
            if (!contextMessages.isEmpty()) {
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                w9.d_2[] pairs = new w9.d_2[2];

                pairs[0] = new w9.d_2("extra_goat", goat);

                // The context messages are copied into a fresh list before being passed as a
                // dialog argument.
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

                pairs[1] = new w9.d_2("extra_messages", messageItems);

                shareDialogFragment.g0(h0.d_2.a(pairs));
                shareDialogFragment.q0(assistantChatFragment.t(), Reflection.a(ShareDialogFragment.class).b());
                return;
            }
        }
    }

    @Override
    public final void onImageIndexChanged(Message message, Message.Image image) {
        int i = AssistantChatFragment.REQUEST_CODE_NONE;

        AssistantChatFragment fragment = this.fragment;
        Goat currentGoat = fragment.getMViewModel().goatData.d();
        if (currentGoat != null) {
            Iterable messages = (Iterable) fragment.getMViewModel().getContextMessages(message.getId());

            // First user message of the context
            Message question = null;
            for (Object any : messages) {
                Message possibleQuestion = (Message) any;
                // Each context element is cast to Message, so a non-Message entry throws.
                if (possibleQuestion.getSender() == IMessage.Sender.USER) {
                    question = possibleQuestion;
                    break;
                }
            }

            String text;
            if (question == null || (text = question.getText()) == null) {
                text = message.getText();
            }

            GoatImageShareDialog dialog = new GoatImageShareDialog();

            w9.d_2 goatArg = new w9.d_2("extra_goat", currentGoat);
            w9.d_2 imageArg = new w9.d_2("extra_image", image);
            w9.d_2 textArg = new w9.d_2("extra_text", text);

            Bundle data = h0.d_2.a(
                    goatArg, imageArg, textArg
            );
            dialog.g0(data);

            dialog.q0(fragment.t(), Reflection.a(GoatImageShareDialog.class).b());
            return;
        }
    }

    @Override
    public final void onLike(Message message) {
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getMViewModel();
        chatViewModel.getClass();
        kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(chatViewModel), null, 0, new RemoveFavoriteCoroutine(chatViewModel, message, null), 3);
    }

    @Override
    public final void onRetry(Message message) {
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getMViewModel();
        chatViewModel.getClass();
        kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(chatViewModel), null, 0, new ResendMessageCoroutine(chatViewModel, message, null), 3);
    }

    @Override
    public final void onSearchCategorySelected(Message message, AISearchCategory category) {
        Intrinsics.f(category, "category");
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        this.fragment.getMViewModel().searchWithCategory(message.getId(), category);
    }

    @Override
    public final void onShare(Message message) {
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getMViewModel();
        String messageId = message.getId();
        chatViewModel.getClass();
        Intrinsics.f(messageId, "messageId");
        // Same coroutine as onCopy, with the flag false.
        kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(chatViewModel), null, 0, new RetryMessageCoroutine(chatViewModel, messageId, false, null), 3);
    }

    @Override
    public final void onMessageAction(Message message, int goatId) {
        AssistantChatFragment.openMessageDetail(this.fragment, message, goatId);
    }
}
