package app.chat.ui;

import app.chat.message.MessageManagementDialog;
import ha.Intrinsics;
import ha.Reflection;
import ui.aibrowser.AIBrowserPageFragment;

import plus.adaptive.goatchat.data.model.chat.Message;
import plus.adaptive.goatchat.data.model.goat.Goat;
import plus.adaptive.goatchat.data.model.search.AISearchCategory;
import plus.adaptive.goatchat.data.model.search.AISearchResult;

/**
 * Receives clicks from chat list items. Handler names do not match their actions, so check the
 * coroutine each one starts before remapping.
 */
public final class ChatItemActionListener implements ChatAdapter.MessageListener {
    public final AssistantChatFragment fragment;

    public ChatItemActionListener(AssistantChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCategoryClick(String messageId) {
        Intrinsics.f(messageId, "messageId");
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getMViewModel();
        chatViewModel.getClass();
        // Launched in the view model's scope, so it outlives the click but not the view model.
        kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(chatViewModel), null, 0, new CategoryClickCoroutine(chatViewModel, messageId, null), 3);
    }

    @Override
    public final void onExploreClick(Message message) {
        Intrinsics.f(message, "message");
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getMViewModel();
        chatViewModel.getClass();
        kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(chatViewModel), null, 0, new RemoveFavoriteCoroutine(chatViewModel, message, null), 3);
    }

    @Override
    public final void onLikeClick(Message message) {
        Intrinsics.f(message, "message");
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        Goat goat = assistantChatFragment.getMViewModel().goatData.d();
        if (goat != null) {
            // Tells the dialog whether this is the last message of the chat.
            boolean isLast = assistantChatFragment.getMViewModel().isLastMessage(message.getId());
            int i2 = MessageManagementDialog.DEFAULT_FLAGS;
            MessageManagementDialog dialog = MessageManagementDialog.Factory.newInstance(goat, message, isLast, true);
            ChatActionListener chatActionListener = new ChatActionListener(assistantChatFragment);
            // The dialog reports back through a fresh ChatActionListener on the same fragment.
            dialog.listener = chatActionListener;
            dialog.q0(assistantChatFragment.t(), Reflection.a(MessageManagementDialog.class).b());
        }
    }

    @Override
    public final void onMessageAction(Message message, int goatId) {
        Intrinsics.f(message, "message");
        AssistantChatFragment.openMessageDetail(this.fragment, message, goatId);
    }

    @Override
    public final void onMoreClick(Message message) {
        Intrinsics.f(message, "message");
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getMViewModel();
        chatViewModel.getClass();
        kotlinx.coroutines.g_2.b(androidx.activity.o_2.p(chatViewModel), null, 0, new ResendMessageCoroutine(chatViewModel, message, null), 3);
    }

    @Override
    public final void onResultClick(AISearchResult.Item item) {
        Intrinsics.f(item, "item");
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        assistantChatFragment.getClass();
        String url = item.getActionUrl();
        // The action URL must not be null or the check throws before the browser opens.
        Intrinsics.f(url, "url");
        AIBrowserPageFragment browserFragment = new AIBrowserPageFragment();
        browserFragment.g0(h0.d_2.a(new w9.d_2("web_page_url", url)));
        browserFragment.q0(assistantChatFragment.t(), Reflection.a(AIBrowserPageFragment.class).b());
    }

    @Override
    public final void onRetry() {
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        AssistantChatFragment assistantChatFragment = this.fragment;
        // Retry goes through the subscription flow, not the message resend.
        a3.o_2.h(assistantChatFragment, assistantChatFragment.getSubscriptionViewModel(), null, null, 6);
    }

    @Override
    public final void onSearch(String messageId, AISearchCategory category) {
        Intrinsics.f(messageId, "messageId");
        Intrinsics.f(category, "category");
        int i = AssistantChatFragment.REQUEST_CODE_NONE;
        this.fragment.getMViewModel().searchWithCategory(messageId, category);
    }
}
