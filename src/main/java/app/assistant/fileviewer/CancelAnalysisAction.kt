package app.assistant.fileviewer

/**
 * Asks the browser repository to cancel the parse with this id.
 */
private suspend fun AIFileViewerViewModel.CancelAnalysisAction(requestId: String) {
    browserRepository.cancelWebPageParsing(requestId)
}
