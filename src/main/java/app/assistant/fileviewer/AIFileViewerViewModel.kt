/*
 * Drives a file viewer that waits for the server to parse a file into a chat. fetchFileChat polls
 * the repository and pushes progress from 0 to 1 until messages arrive or a request fails, then
 * emits one result. openFileChat skips polling when it already has messages. The bookmark is
 * shared state that openFileChat sets and fetchBookmark refreshes.
 */
package app.assistant.fileviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.Event
import app.feed.post.RemoteConfigManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.FileChat
import repository.AIBrowserRepository

class AIFileViewerViewModel(
    private val browserRepository: AIBrowserRepository,
) : ViewModel() {
    /**
     * Must be set, by openFileChat or directly, before currentUrl or fetchBookmark runs; reading
     * it earlier throws.
     */
    lateinit var _bookmark: AIBrowserBookmark

    val isLoading = MutableLiveData(true)
    val isSaving = MutableLiveData(false)
    val fileUrlResult = MutableLiveData<Event<Result<String>>>()
    val progress = MutableLiveData(0f)
    val fileChatResult = MutableLiveData<Event<Result<FileChat?>>>()

    suspend fun fetchFileChat(fileId: String) {
        fileUrlResult.value = Event(Result.success(fileId))
        progress.value = 0f

        var fileChat: FileChat? = null
        // The remote value is in seconds and defaults to 2 when no config is loaded, so the
        // default wait is 2 * 1000 = 2000 ms.
        val requestDelay = (RemoteConfigManager.remoteConfig?.getLong("getFileChatRequestDelay") ?: 2) * 1000L

        // Polls until the chat has messages or the request fails.
        while (true) {
            val fileChatResponse =
                browserRepository.fetchWebPageChatByParseId(fileId)
            val error = fileChatResponse.isFailure
            val response = fileChatResponse.getOrNull()

            if (response != null) {
                fileChat = response.fileChat
                if (fileChat?.messages.isNullOrEmpty()) {
                    response.progress?.let {
                        // Server progress is a percentage, so 40 becomes 0.4.
                        progress.value = it / 100f
                    }
                } else {
                    progress.value = 1f
                }
            }

            // A failed request ends polling at once, and its failure is passed on as the result.
            if (!fileChat?.messages.isNullOrEmpty() || error) {
                fileChatResult.value = Event(
                    if (error) fileChatResponse as Result<FileChat?> else Result.success(
                        response?.fileChat
                    )
                )
                break
            }

            delay(requestDelay)
        }
    }

    suspend fun fetchBookmark(): AIBrowserBookmark {
        // Keeps the current bookmark when the repository finds none for its URL.
        browserRepository.getBookmarkByUrl(_bookmark.url)?.let { _bookmark = it }

        return _bookmark
    }

    fun currentUrl() = _bookmark.url

    /**
     * Cancels the file's parse on the server (the viewer's cancel button); the result is not
     * reported back.
     */
    suspend fun cancelAnalysis(parseId: String) {
        browserRepository.cancelWebPageParsing(parseId)
    }

    fun openFileChat(bookmark: AIBrowserBookmark?, fileChat: FileChat?) {
        viewModelScope.launch {
            bookmark?.let { _bookmark = it }
            // A chat with no messages is still being parsed, so polling starts again.
            if (fileChat?.messages.isNullOrEmpty()) {
                fetchFileChat(currentUrl())
            } else {
                fileChatResult.value = Event(Result.success(fileChat))
            }
        }
    }
}
