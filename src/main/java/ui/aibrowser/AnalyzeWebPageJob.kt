/*
 * Runs analysis of the current bookmark's page, using the view model's bookmarked flag as a guard
 * against overlapping runs. A stored parse ID is reused; a missing one is requested from the
 * repository with editing set during the request. Either way FetchFileChatJob is launched in
 * viewModelScope and awaited. A failed parse is posted to pendingNavigation as a failed Result.
 */
package ui.aibrowser

import androidx.lifecycle.viewModelScope
import app.events.Event
import app.network.ApiException
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.WebPageType
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * BrowserViewModel2.findCurrentBookmark is written against an explicit Continuation; this is its
 * suspending form for Kotlin callers.
 */
suspend fun BrowserViewModel2.findCurrentBookmark(): AIBrowserBookmark? =
    suspendCoroutineUninterceptedOrReturn { findCurrentBookmark(it) }

/**
 * Job to start web page analysis
 */
class AnalyzeWebPageJob(
    private val capturedViewModel: BrowserViewModel2
) {
    suspend operator fun invoke() {

        // Only true blocks the run; false or null lets it proceed, and the flag is set again
        // below.
        if (capturedViewModel.bookmarked.value == true) {
            return
        }

        val bookmark = capturedViewModel.findCurrentBookmark()
        // Returning here leaves bookmarked untouched because it has not been set yet.
        if (bookmark == null) return

        capturedViewModel.bookmarked.value = true

        val url = bookmark.url
        var parseId = bookmark.parseId

        if (parseId == null || parseId.isBlank()) {
            capturedViewModel.editing.value = true

            val chatResult =
                capturedViewModel.repository.parseWebPage(url, WebPageType.URL)

            // A successful result whose id is null or blank is treated as a failure below, using
            // ApiException when the result holds no exception.
            parseId = chatResult.getOrNull()?.id
            capturedViewModel.editing.value = false
            if (parseId == null || parseId.isBlank()) {
                val error = chatResult.exceptionOrNull()
                capturedViewModel.pendingNavigation.value = Event(
                    Result.failure(
                        error ?: ApiException()
                    )
                )
            } else {
                // The job is kept in searchJob, which LoadBookmarkCoroutine cancels; join keeps
                // bookmarked true until the fetch ends.
                capturedViewModel.searchJob = capturedViewModel.viewModelScope.launch {
                    FetchFileChatJob(
                        chatId = parseId,
                        viewModel = capturedViewModel
                    ).invoke()
                }

                capturedViewModel.searchJob?.join()
            }
        } else {
            capturedViewModel.searchJob = capturedViewModel.viewModelScope.launch {
                FetchFileChatJob(
                    chatId = parseId,
                    viewModel = capturedViewModel
                ).invoke()
            }

            capturedViewModel.searchJob?.join()
        }

        // Cleared on the failed-parse path and after either fetch, so the next call can run.
        capturedViewModel.bookmarked.value = false
    }
}
