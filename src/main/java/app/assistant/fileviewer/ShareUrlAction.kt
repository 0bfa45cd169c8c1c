package app.assistant.fileviewer

import android.content.Intent

private suspend fun AiFileViewerFragment.ShareUrlAction() {
    val url = viewModel.getBookmark().url
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, url)
        type = "text/plain"
    }
    // A null chooser title leaves the system default.
    startActivity(Intent.createChooser(sendIntent, null))
}
