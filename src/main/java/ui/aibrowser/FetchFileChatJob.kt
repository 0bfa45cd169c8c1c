/*
 * Fetches the chat for a parse ID and publishes it on fileEvent. A first fetch that already has
 * messages, or that fails, is published at once. Otherwise it posts the parse ID to
 * pendingNavigation and resets progress to 0. It then polls after a remote-config delay, updating
 * progress until messages arrive or a request fails.
 */
package ui.aibrowser

import app.events.Event
import app.feed.post.RemoteConfigManager
import plus.adaptive.bridelin.data.model.browser.FileChat

/**
 * A job to fetch file chat with parse ID
 */
class FetchFileChatJob(
    private val chatId: String,
    private val viewModel: BrowserViewModel2
) {
    suspend operator fun invoke() {
        viewModel.editing.value = true
        var chatResult = viewModel.repository.fetchWebPageChatByParseId(chatId)
        // A success with no messages or a null chat falls through to polling.
        if (chatResult.getOrNull()?.fileChat?.messages?.isNotEmpty() == true || chatResult.isFailure) {
            val newResult = chatResult.map { it?.fileChat }
            viewModel.fileEvent.value = Event(newResult)
            viewModel.editing.value = false
            return
        }

        viewModel.editing.value = false
        viewModel.pendingNavigation.value = Event(Result.success(chatId))
        viewModel.progress.value = 0f
        val remoteConfig = RemoteConfigManager.remoteConfig

        // The setting is in seconds and becomes milliseconds; with no remote config it is 2, so
        // 2000 ms, and a value of 3 gives 3000 ms.
        val delay = (remoteConfig?.getLong("getFileChatRequestDelay") ?: 2) * 1000

        var fileChat: FileChat? = null

        // poll until the chat has messages or the request fails
        do {
            kotlinx.coroutines.delay(delay.toLong())
            chatResult = viewModel.repository.fetchWebPageChatByParseId(chatId)

            val chat = chatResult.getOrNull()
            if (chat != null) {
                fileChat = chat.fileChat
                if (fileChat?.messages?.isNotEmpty() == true) {
                    viewModel.progress.value = 1f
                } else {
                    // Server progress is a percentage, so 45 becomes 0.45f; a null progress keeps
                    // the last value.
                    chat.progress
                        ?.let { viewModel.progress.value = it / 100f }
                }
            }
        } while (
            fileChat?.messages?.isNotEmpty() != true &&
            !chatResult.isFailure
        )

        // map keeps a failure as it is and turns a success into its inner FileChat, which may be
        // null.
        val newResult = chatResult.map { it?.fileChat }
        viewModel.fileEvent.value = Event(newResult)
    }
}
