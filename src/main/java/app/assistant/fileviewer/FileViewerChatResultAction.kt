@file:JvmName("FileViewerChatResultAction")

package app.assistant.fileviewer

import app.chat.filechat.FileChatDialogFragment
import plus.adaptive.bridelin.data.model.browser.FileChat

/**
 * Shows the file chat dialog on success, otherwise reports the load error. Takes the boxed
 * Result<FileChat?> the fragment's event observer receives (Java cannot pass a Result).
 */
suspend fun AiFileViewerFragment.FileViewerChatResultAction(chatResult: Any) {
    @Suppress("UNCHECKED_CAST")
    val result = chatResult as Result<FileChat?>
    val bookmark = getViewModel().fetchBookmark()
    val chat = result.getOrNull()
    if (chat != null) {
        // The dialog is shown only while the view is alive.
        if (binding != null) {
            FileChatDialogFragment.Factory.newInstance(bookmark, chat).show(childFragmentManager, FileChatDialogFragment::class.simpleName)
        }
    } else {
        AiFileViewerFragment.showLoadError(this, result.exceptionOrNull())
    }
}
