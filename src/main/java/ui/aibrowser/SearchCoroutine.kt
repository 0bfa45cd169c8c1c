/*
 * invoke publishes the query first, then either clears searchResults or replaces them with the
 * items the search returns.
 */
package ui.aibrowser

/**
 * Searches the web for the URL field's text: the query also filters the stored bookmarks, and a
 * blank query clears the results without a request.
 */
class SearchCoroutine(
    private val query: String,
    private val viewModel: BrowserViewModel2
) {
    suspend operator fun invoke() {
        // Set before the blank check, so even a blank query reaches anything observing query.
        viewModel.query.value = query
        if (query.isBlank()) {
            viewModel.searchResults.value = emptyList()
            return
        }
        // A failed search leaves the previous results in place.
        viewModel.repository.search(query).onSuccess {
            // A success whose items are null shows as an empty list.
            viewModel.searchResults.value = it.items.orEmpty()
        }
    }
}
