/*
 * A one-shot suspend action: invoke saves the page off the main thread and then records its URL on
 * the view model.
 */
package ui.aibrowser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.browser.WebPageType
import repository.SaveBookmarkAction

/**
 * Stores the finished page as a URL bookmark (or renames the stored one) and makes it the current
 * page, the one that analysis, sharing and the fav icon read.
 */
class SavePageCoroutine(
    private val viewModel: BrowserViewModel2,
    private val url: String,
    private val title: String
) {
    suspend operator fun invoke() {
        // The save runs on Dispatchers.IO. currentPageId is set only after the save returns, so a
        // save that throws leaves it unchanged.
        val bookmark = withContext(Dispatchers.IO) {
            SaveBookmarkAction(viewModel.repository, url, WebPageType.URL, title).invoke()
        }
        viewModel.currentPageId = bookmark.url
    }
}
