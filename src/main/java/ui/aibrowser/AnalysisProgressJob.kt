/*
 * Prepares the page view for analysis: it runs an asset script inside the loaded web view, shows
 * the content panel, titles it with the page title and loads the current bookmark's favicon into
 * it.
 */
package ui.aibrowser

import android.content.Context
import androidx.core.view.isVisible
import app.files.AssetReader
import app.ui.binding.WebViewBinding
import images.ImageLoader
import plus.adaptive.goatchat.R

class AnalysisProgressJob(
    private val capturedFragment: AIBrowserPageFragment,
    private val context: Context
) {
    suspend operator fun invoke() {
        // The cast throws ClassCastException if the content section holds any other binding type.
        with(capturedFragment.binding.contentSection as WebViewBinding) {
            // inject the scrapper script
            webView.evaluateJavascript(
                AssetReader.read(context, "pseudo-scrapper-injection-caller.js"),
                null
            )

            contentBinding.root.isVisible = true

            contentBinding.tvTitle.text =
                capturedFragment.getString(
                    R.string.a_i_browser_page_analyzing_title,
                    webView.title ?: ""
                )


            val favIcon = capturedFragment.getString(
                R.string.url_a_i_browser_fav_icon,
                capturedFragment.viewModel.findCurrentBookmark()?.url
            )

            ImageLoader.load(contentBinding.ivFavIcon, favIcon, R.drawable.ic_globe)
        }
    }
}
