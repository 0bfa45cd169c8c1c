@file:JvmName("FileViewerChatResultAction")

package app.assistant.fileviewer

import app.chat.filechat.FileChatDialogFragment
import plus.adaptive.bridelin.data.model.browser.FileChat

/**
 * Shows the file chat dialog on success, otherwise reports the load error.
 */
private suspend fun AiFileViewerFragment.FileViewerChatResultAction(chatResult: Result<FileChat?>) {
    val bookmark = viewModel.getBookmark()
    val chat = chatResult.getOrNull()
    if (chat != null) {
        // The dialog is shown only when isViewAlive is false.
        if (!isViewAlive) {
            FileChatDialogFragment.newInstance(bookmark, chat).show(childFragmentManager, FileChatDialogFragment::class.simpleName)
        }
    } else {
        showLoadError(chatResult.exceptionOrNull())
    }
}
