/*
 * Shares the current bookmark's URL as plain text through the system chooser, doing nothing when
 * there is no current bookmark.
 */
package ui.aibrowser

import android.content.Intent

class ShareUrlJob(private val fragment: AIBrowserPageFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.findCurrentBookmark()?.let { bookmark ->
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, bookmark.url)
            shareIntent.type = "text/plain"
            fragment.startActivity(Intent.createChooser(shareIntent, null))
        }
    }
}
