/*
 * Stops a running analysis by cancelling searchJob, clearing the bookmarked guard and asking the
 * repository to cancel parsing.
 */
package ui.aibrowser

class LoadBookmarkCoroutine(
    private val parseId: String,
    private val viewModel: BrowserViewModel2
) {
    suspend operator fun invoke() {
        viewModel.searchJob?.cancel()
        viewModel.bookmarked.value = false

        viewModel.repository.cancelWebPageParsing(parseId)
    }
}
