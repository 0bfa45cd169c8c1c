@file:JvmName("ShareUrlAction")

package app.assistant.fileviewer

import android.content.Intent

/**
 * Shares the viewed file's URL through the system chooser.
 */
suspend fun AiFileViewerFragment.ShareUrlAction() {
    val url = getViewModel().fetchBookmark().url
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, url)
        type = "text/plain"
    }
    // A null chooser title leaves the system default.
    startActivity(Intent.createChooser(sendIntent, null))
}
