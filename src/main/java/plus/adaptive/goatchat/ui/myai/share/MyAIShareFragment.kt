/*
 * Shows a share screen for the user's AI. It observes the view model's goat value and fills in a
 * link built from its nickname. The copy button puts the same link on the clipboard, and two
 * buttons open a poster share dialog. The binding exists only between onCreateView and
 * onDestroyView, and every access to it happens in that window.
 */
package plus.adaptive.goatchat.ui.myai.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.dialogs.BaseFragment
import androidx.core.content.ContextCompat
import app.text.ClickBinder
import app.text.ToastHelper
import plus.adaptive.goatchat.databinding.FragmentMyAiShareBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.bridelin.data.model.goat.UserGoat
import app.share.GoatViewModel
import app.share.PosterShareDialog

class MyAIShareFragment : BaseFragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Nullable so the view tree can be released in onDestroyView; it is non-null from inflation
     * until then.
     */
    private var binding: FragmentMyAiShareBinding? = null

    private val viewModel by viewModel<GoatViewModel>()

    /**
     * A null value leaves the previous link text in place; otherwise the nickname is formatted
     * into the URL string resource.
     */
    private val shareObserver = Observer<UserGoat?> { myAI ->
        myAI?.let {
            binding?.tvLink?.text = getString(R.string.url_goat_chat_goat, it.nickname)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyAiShareBinding.inflate(inflater, container, false)

        ClickBinder.bind(binding!!.ivBtnGoBack) {
            findNavController().popBackStack()
        }

        binding!!.tvLinkHeader.let { body ->
            val firstPart = getString(R.string.my_a_i_share_link_header)
            val secondPart = getString(R.string.my_a_i_share_link_header_clarification)

            val spannableString = SpannableString("$firstPart $secondPart")

            val highlightColor = ContextCompat.getColor(body.context, R.color.text_secondary_tert)

            // Colour only the clarification part that follows the header
            val startIndex = spannableString.length - secondPart.length
            // For example, if the header is "Link" and the clarification is "(public)", the text
            // "Link (public)" has length 13, so the span runs from 13 - 8 = 5 to 13.
            spannableString.setSpan(ForegroundColorSpan(highlightColor), startIndex, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            body.text = spannableString
        }

        ClickBinder.bind(binding!!.clBtnCopyLink) {
            // Reads the live value rather than the shown text, so nothing is copied before a goat
            // loads or after the fragment detaches.
            viewModel.goat.value?.let { myAI ->
                context?.let { context ->
                    val label = getString(R.string.app_name)
                    val myAILink = getString(R.string.url_goat_chat_goat, myAI.nickname)
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(label, myAILink)
                    clipboardManager.setPrimaryClip(clipData)
                    ToastHelper.show(context, getString(R.string.notif_copied))
                }
            }


        }

        ClickBinder.bind(binding!!.clBtnShareLink) {
            // The same dialog is tagged by its class's simple name.
            PosterShareDialog().show(parentFragmentManager, PosterShareDialog::class.simpleName)
        }

        ClickBinder.bind(binding!!.clBtnInstaStories) {
            PosterShareDialog().show(parentFragmentManager, PosterShareDialog::class.simpleName)
        }

        // Tied to the view lifecycle so updates stop before the binding is cleared.
        viewModel.goat.observe(viewLifecycleOwner, shareObserver)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
