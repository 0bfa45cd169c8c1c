/*
 * Starts analysis of the view model's bookmarked file: a non-blank parseId is reused, otherwise a
 * new FILE parse is requested and its id passed to pollWebPageChat.
 */
package app.assistant.fileviewer

import app.network.ApiException
import app.events.Event
import plus.adaptive.bridelin.data.model.browser.WebPageType

private suspend fun AIFileViewerViewModel.AnalyzeWebPageAction() {
    val bookmark = getBookmark()
    val url = bookmark.url
    if (bookmark.parseId.isNullOrBlank().not()) {
        pollWebPageChat(bookmark.parseId!!)
    } else {
        analyzingLiveData.value = true
        val parseResult = browserRepository.parseWebPage(url, WebPageType.FILE)
        val chatId = parseResult.getOrNull()?.id
        analyzingLiveData.value = false
        // A missing or blank id posts the parse error, or a bare ApiException when the parse
        // succeeded without one.
        if (chatId.isNullOrBlank()) {
            errorLiveData.value = Event(Result.failure(parseResult.exceptionOrNull() ?: ApiException()))
        } else {
            pollWebPageChat(chatId)
        }
    }
}
