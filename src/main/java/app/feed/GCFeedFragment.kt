/*
 * Shows a paged feed of posts in a pull-to-refresh RecyclerView and turns taps on them into
 * dialogs, favorite updates or subscription prompts. FeedViewModel supplies PagingData through a
 * LiveData, and a view-scoped observer hands each value to postAdapter, which sits ahead of an
 * ImagesAdapter inside one ConcatAdapter. postAdapter's listener reads the tapped post, checks
 * SubscriptionViewModel's state for premium goats and opens child dialogs, including
 * BrideLinDialog through showReportDialog. The binding exists only between onCreateView and
 * onDestroyView, but postAdapter outlives it, so the adapter is detached from the list when the
 * view goes away.
 */
package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat3.BrideLinDialog
import app.dialogs.BaseFragment
import app.error.dialog.ErrorDialogFragment
import app.error.dialog.ErrorType
import java.net.UnknownHostException
import app.messageimages.GoatMessageImagesDialog
import app.billing2.SubscriptionViewModel
import app.text.ToastHelper
import ext.fragment.showGCSubscriptionPaywall
import chat.image.share.GoatImageShareDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.feed.GCFeedPost
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.goatchat.databinding.FragmentGCFeedBinding
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState
import share.ShareDialogFragment

class GCFeedFragment : BaseFragment() {

    /**
     * Set by the host; while it is null, a tap on the goat with the fixed id does nothing.
     */
    @JvmField
    var specialGoatListener: SpecialGoatListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses rely on that order.
     */
    @JvmField
    var binding: FragmentGCFeedBinding? = null

    private val feedViewModel by viewModel<FeedViewModel>()

    /**
     * Shared with the activity, so onGoatClick reads the same subscription state that the
     * activity's other screens see.
     */
    private val subscriptionViewModel by sharedViewModel<SubscriptionViewModel>()

    /**
     * submitData suspends while the adapter presents a PagingData, so each new value gets its own
     * coroutine, and a later submit replaces the earlier stream.
     */
    private val postsPagingObserver = Observer<PagingData<GCFeedPost>> { pagingData ->
        lifecycleScope.launch {
            postAdapter.submitData(pagingData)
        }
    }

    /**
     * Created with the fragment rather than the view, so it keeps its paged items across view
     * recreation; its listener routes each kind of tap.
     */
    @JvmField
    val postAdapter = FeedAdapter().apply {
        listener = object : FeedAdapter.FeedPostListener {

            override fun onMessageClick(
                goat: Goat,
                post: GCFeedPost,
                message: Message,
                position: Int
            ) {
                // A message whose images are null or empty opens nothing.
                val images = message.images.orEmpty()
                if (images.isNotEmpty()) {
                    // The first user message in the post goes along with the images and may be
                    // null.
                    val userMessage = post.messages.find { it.sender == IMessage.Sender.USER }
                    GoatMessageImagesDialog().apply {
                        val bundle = bundleOf(
                            "extra_goat" to goat,
                            "extra_goat_message" to message,
                            "extra_user_message" to userMessage,
                            "extra_start_index" to position
                        )
                        arguments = bundle
                    }.apply {
                        // A goat picked in the image viewer opens its chat.
                        goatCallback = GoatMessageImagesDialog.GoatCallback { showReportDialog(it) }
                    }.show(childFragmentManager, GoatMessageImagesDialog::class.simpleName)
                }
            }

            override fun onImageClick(goat: Goat, post: GCFeedPost, image: Message.Image) {
                val userMessage = post.messages.find { it.sender == IMessage.Sender.USER }
                // Finds the goat message that holds an image with the same id; its text is used
                // only when no user message text exists, so a post whose user message says "hi"
                // shares "hi" even if the goat message has text too.
                val goatMessage = post.messages.find { it.images.orEmpty().any { img -> img.id == image.id } }
                GoatImageShareDialog().apply {
                    val bundle = bundleOf(
                        "extra_goat" to goat,
                        "extra_image" to image,
                        "extra_text" to (userMessage?.text ?: goatMessage?.text)
                    )
                    arguments = bundle
                }.show(childFragmentManager, GoatImageShareDialog::class.simpleName)
            }

            override fun onShareClick(goat: Goat, post: GCFeedPost) {
                // Null entries are dropped, and a post with no remaining messages opens no share
                // dialog.
                val messages = post.messages.filterNotNull()
                if (messages.isNotEmpty()) {
                    ShareDialogFragment().apply {
                        // Copied into an ArrayList so the bundle holds a concrete list.
                        arguments = bundleOf(
                            "extra_goat" to goat,
                            "extra_messages" to ArrayList(messages)
                        )
                    }.show(childFragmentManager, ShareDialogFragment::class.simpleName)
                }
            }

            override fun onFavorite(post: GCFeedPost) {
                // Runs in the ViewModel's scope, so the repository call is not cancelled when the
                // fragment's view is destroyed; it lives until the ViewModel is cleared.
                feedViewModel.viewModelScope.launch {
                    feedViewModel.feedRepository.addPostToFavorite(post.id)
                }
            }

            override fun onUnfavorite(post: GCFeedPost) {
                // Same scope as onFavorite, for the same reason.
                feedViewModel.viewModelScope.launch {
                    feedViewModel.feedRepository.removePostFromFavorite(post.id)
                }
            }

            override fun onGoatClick(goat: Goat) {
                val subState = subscriptionViewModel.subscriptionState
                // Premium goats need an ACTIVE subscription; a non-premium goat, or a premium one
                // while ACTIVE, skips these state checks and goes on to the id test below.
                if (goat.isPremium && subState != GCSubscriptionState.ACTIVE) {
                    when (subState) {
                        GCSubscriptionState.INACTIVE -> {
                            this@GCFeedFragment.showGCSubscriptionPaywall(subscriptionViewModel, goat)
                        }

                        GCSubscriptionState.UNACKNOWLEDGED -> {
                            val msg =
                                getString(R.string.notif_your_subscription_unacknowledged)
                            context?.let { ToastHelper.show(it, msg) }
                        }

                        GCSubscriptionState.PENDING -> {
                            // The purchase flow needs an activity, so a fragment that is no longer
                            // attached starts nothing.
                            activity?.let { subscriptionViewModel.startPurchase(it) }
                        }

                        else -> { /* nop */ }
                    }
                } else if (goat.id == "d36649c4-c34d-4df0-95b6-37db5106e13f") {
                    // This particular goat is handled by the host instead of opening a chat
                    specialGoatListener?.onSpecialGoatSelected()
                } else {
                    showReportDialog(goat)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Made anew each time the view is created and shown after all posts.
        val imagesAdapter = ImagesAdapter()
        binding = FragmentGCFeedBinding.inflate(inflater, container, false).apply {
            swipeRefreshLayout.setColorSchemeResources(R.color.main)
            // This FeedFragmentListener handles refresh; showReportDialog makes a separate
            // instance for goat selection.
            swipeRefreshLayout.setOnRefreshListener(FeedFragmentListener(this@GCFeedFragment))
            rvPosts.layoutManager = LinearLayoutManager(rvPosts.context)
            rvPosts.adapter = ConcatAdapter(postAdapter, imagesAdapter)
        }
        // Tied to the view lifecycle, so the setup coroutine is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // FeedSetupCollector is this block's compiled body: it attaches the load-state
            // listener to the post adapter.
            FeedSetupCollector(this@GCFeedFragment, imagesAdapter, null).invokeSuspend(Unit)
        }
        // Observing with the view owner removes the observer when the view is destroyed; on a new
        // view the LiveData delivers its latest value again, and that value is resubmitted.
        feedViewModel.feedState.observe(viewLifecycleOwner, postsPagingObserver)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView drop its views, since postAdapter outlives
        // it; this has to happen before binding is cleared.
        binding!!.rvPosts.adapter = null
        binding = null
    }

    fun showReportDialog(goat: Goat) {
        // A new dialog per call, shown on the child fragment manager so it is tied to this
        // fragment.
        BrideLinDialog.Factory.newInstance(goat).apply {
            // A chat error shows the error dialog, as on the goats page.
            errorListener = BrideLinDialog.ErrorListener { error ->
                val type = if (error is UnknownHostException) ErrorType.NETWORK_ISSUES else ErrorType.TECHNICAL_ISSUES
                ErrorDialogFragment.ErrorDialogFactory.newInstance(type, getString(R.string.okay))
                    .show(childFragmentManager, ErrorDialogFragment::class.simpleName)
            }
            goatSelectedListener = FeedFragmentListener(this@GCFeedFragment)
        }.show(childFragmentManager, BrideLinDialog::class.simpleName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Lets the host react to the goat with the fixed id in place of the usual dialog.
     */
    interface SpecialGoatListener {
        fun onSpecialGoatSelected()
    }

}
