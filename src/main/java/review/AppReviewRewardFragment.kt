/*
 * Shows a dialog with an example app review that the user can copy, and whose review button starts
 * the in-app review prompt and claims the reward. The fragment's own view model supplies the
 * example and a loading flag as LiveData. Observers tied to the view lifecycle write the example
 * into the view, copy it, and switch the copy button's label. The binding exists only between
 * onCreateView and onDestroyView.
 */
package review

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import plus.adaptive.goatchat.databinding.FragmentAppReviewRewardBinding
import app.dialogs.KeyboardAwareDialogFragment
import app.settings.SettingsViewModel
import app.settings.claimAppReviewReward
import app.text.ClickBinder
import app.text.ToastHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.data.model.AppReviewExample
import app.review.ReviewPrompt

class AppReviewRewardFragment : KeyboardAwareDialogFragment() {
    companion object

    var binding: FragmentAppReviewRewardBinding? = null
        private set

    private val viewModel: AppReviewRewardViewModel by viewModel()

    private val adManager by inject<ReviewPrompt>()

    /**
     * Scoped to the parent fragment, so this dialog must be shown as a child fragment; otherwise
     * requireParentFragment throws IllegalStateException.
     */
    private val settingsViewModel: SettingsViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_BrideLin_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentAppReviewRewardBinding.inflate(inflater, container, false)
        this.binding = binding

        ClickBinder.bindClick(binding.ivBtnGoBack) { dismiss() }
        ClickBinder.bindClick(binding.tvBtnCopy) { copyExampleToClipboard() }
        ClickBinder.bindClick(binding.tvBtnLeaveAReview) {
            // With no attached activity the review request is skipped, but the reward below is
            // still claimed.
            activity?.also { activity ->
                adManager.requestReview(activity, true)
            }
            // Then the reward: the settings screen that opened this one claims the free messages.
            settingsViewModel.claimAppReviewReward()
        }

        // Bound to viewLifecycleOwner, so both observers detach in onDestroyView; on a new view,
        // LiveData redelivers the latest example, which refills and recopies it.
        viewModel.example.observe(viewLifecycleOwner, exampleObserver)
        viewModel.loading.observe(viewLifecycleOwner, copiedObserver)

        return binding.root
    }

    private val exampleObserver: Observer<AppReviewExample> =
        Observer { example ->
            binding?.tvReviewExample?.text = example.review.text
            // Each example is copied as it arrives
            copyExampleToClipboard()
        }

    private val copiedObserver: Observer<Boolean> =
        Observer { loading ->
            binding?.tvBtnCopy?.apply {
                // While loading the button reads as copy, and once loading ends it reads as
                // copied.
                val txt = if (loading) R.string.share_reward_btn_copy else R.string.share_reward_btn_copied
                text = getString(txt)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers use safe calls on binding, so updates arriving after this are skipped.
        binding = null
    }

    private fun copyExampleToClipboard() {
        context?.also { ctx ->
            val clipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Relies on binding being set; the callers are a click on the view and an observer
            // bound to the view lifecycle.
            val clip = ClipData.newPlainText(getString(R.string.app_name), binding!!.tvReviewExample.text.toString())
            clipboardManager.setPrimaryClip(clip)
            ToastHelper.showToast(ctx, getString(R.string.notif_example_review_copied))
        }
    }
}
