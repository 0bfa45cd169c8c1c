/*
 * Routes clicks from chat list items to the fragment. Some launch coroutines on the chat view
 * model's scope and some call the view model directly. Others open dialogs on the parent fragment
 * manager: the message management dialog, an in-app browser page, or the subscription paywall.
 * Callbacks that take object arguments null-check them before acting.
 */
package app.chat.ui;

import app.chat.message.MessageManagementDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import ui.aibrowser.AIBrowserPageFragment;

import plus.adaptive.bridelin.data.model.chat.Message;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.search.AISearchCategory;
import plus.adaptive.bridelin.data.model.search.AISearchResult;

public final class ChatItemActionListener implements ChatAdapter.MessageListener {
    /**
     * Owning fragment; the chat view model, the subscription view model and the fragment manager
     * are all reached through it at call time.
     */
    public final AssistantChatFragment fragment;

    public ChatItemActionListener(AssistantChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCategoryClick(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getChatViewModel();
        // getClass() here is a null check on the view model before the coroutine is launched.
        chatViewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CategoryClickCoroutine(chatViewModel, messageId).invokeSuspend(continuation));
    }

    /**
     * Launches the same RemoveFavoriteCoroutine that ChatActionListener.onRemoveFavorite uses,
     * with this message.
     */
    @Override
    public final void onExploreClick(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getChatViewModel();
        chatViewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveFavoriteCoroutine(chatViewModel, message).invokeSuspend(continuation));
    }

    /**
     * Opens the message management dialog only when a goat is loaded; isLast tells the dialog
     * whether this is the view model's last message.
     */
    @Override
    public final void onLikeClick(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AssistantChatFragment assistantChatFragment = this.fragment;
        Goat goat = assistantChatFragment.getChatViewModel().goatData.getValue();
        if (goat != null) {
            boolean isLast = assistantChatFragment.getChatViewModel().isLastMessage(message.getId());
            int i2 = MessageManagementDialog.DEFAULT_FLAGS;
            MessageManagementDialog dialog = MessageManagementDialog.Factory.newInstance(goat, message, isLast, true);
            // A fresh ChatActionListener is attached, so the dialog's choices come back to the
            // same fragment.
            ChatActionListener chatActionListener = new ChatActionListener(assistantChatFragment);
            dialog.listener = chatActionListener;
            dialog.show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(MessageManagementDialog.class).getSimpleName());
        }
    }

    /**
     * goatId is handed to openMessageDetail in the same argument slot that
     * ChatActionListener.onOpenImage fills with its index argument.
     */
    @Override
    public final void onMessageAction(Message message, int goatId) {
        Intrinsics.checkNotNullParameter(message, "message");
        AssistantChatFragment.openMessageDetail(this.fragment, message, goatId);
    }

    /**
     * Launches the same AddFavoriteCoroutine that ChatActionListener.onAddFavorite uses.
     */
    @Override
    public final void onMoreClick(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AssistantChatFragment assistantChatFragment = this.fragment;
        AssistantChatViewModel chatViewModel = assistantChatFragment.getChatViewModel();
        chatViewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AddFavoriteCoroutine(chatViewModel, message).invokeSuspend(continuation));
    }

    /**
     * Opens the result's action url in an AIBrowserPageFragment, passed under the web_page_url
     * key; a null url fails the check before the dialog is built.
     */
    @Override
    public final void onResultClick(AISearchResult.Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        AssistantChatFragment assistantChatFragment = this.fragment;
        assistantChatFragment.getClass();
        String url = item.getActionUrl();
        Intrinsics.checkNotNullParameter(url, "url");
        AIBrowserPageFragment browserFragment = new AIBrowserPageFragment();
        browserFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("web_page_url", url)));
        browserFragment.show(assistantChatFragment.getParentFragmentManager(), Reflection.getOrCreateKotlinClass(AIBrowserPageFragment.class).getSimpleName());
    }

    /**
     * Shows the subscription paywall with a null third argument and a callback that does nothing.
     */
    @Override
    public final void onRetry() {
        AssistantChatFragment assistantChatFragment = this.fragment;
        ext.fragment.ShowGCSubscriptionPaywallContinuationKt.showGCSubscriptionPaywall(assistantChatFragment, assistantChatFragment.getSubscriptionViewModel(), null, () -> kotlin.Unit.INSTANCE);
    }

    /**
     * Same direct search as ChatActionListener.onSearchCategorySelected, but it takes the message
     * id directly instead of reading it from a message.
     */
    @Override
    public final void onSearch(String messageId, AISearchCategory category) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(category, "category");
        this.fragment.getChatViewModel().searchWithCategory(messageId, category);
    }
}
