/*
 * Loads the current bookmark's favicon into the analysis error view, passing the globe drawable to
 * ImageLoader. With no bookmark, a null URL goes to the format string.
 */
package ui.aibrowser

import app.ui.binding.AIFileViewerBinding
import images.ImageLoader
import plus.adaptive.goatchat.R

class WebPageAnalysisErrorJob(
    private val capturedFragment: AIBrowserPageFragment,
    private val binding: AIFileViewerBinding
) {
    suspend operator fun invoke() {
        val favIcon = capturedFragment.getString(
            R.string.url_a_i_browser_fav_icon,
            capturedFragment.viewModel.findCurrentBookmark()?.url
        )
        ImageLoader.load(binding.ivFavIcon, favIcon, R.drawable.ic_globe)
    }
}
