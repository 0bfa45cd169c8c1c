/*
 * Shows a dashboard in one RecyclerView: header rows from DashboardAdapter on top, then a paged
 * feed from MyAIFeedAdapter, with a loading row after each. ChatViewModel LiveData drives both:
 * user, goat and error values are set as header fields and applied by rebuildItems(), while the
 * selected tab picks which of two paging streams, userMessages or goatMessages, is submitted to
 * the feed. Taps come back through the adapters' listener objects; they are checked against the
 * subscription state from the shared SubscriptionViewModel, then either open a dialog on
 * parentFragmentManager or are forwarded to the host through DashboardCallbacks. The binding and
 * all observers live only between onCreateView and onDestroyView.
 */
package app.chat

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat3.BrideLinDialog
import app.dialogs.BaseFragment
import app.error.dialog.ErrorDialogFragment
import app.error.dialog.ErrorType
import app.messageimages.GoatMessageImagesDialog
import app.myai.consumer.ChatFragment
import app.billing2.SubscriptionViewModel
import app.text.ToastHelper
import ext.fragment.showGCSubscriptionPaywall
import chat.image.share.GoatImageShareDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.databinding.FragmentMyAiDashboardBinding
import plus.adaptive.bridelin.data.model.chat.IMessage
import plus.adaptive.bridelin.data.model.chat.Message
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.myai.MyAIFeed
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState
import share.ShareDialogFragment
import java.net.UnknownHostException

class MyAIDashboardFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the nullable type lets code that runs
     * after the view is gone use safe calls instead of crashing.
     */
    private var binding: FragmentMyAiDashboardBinding? = null
    /**
     * Set by the host and may stay null, so every forward to it uses a safe call and is silently
     * skipped without a host.
     */
    var listener: DashboardCallbacks? = null

    val viewModel: ChatViewModel by viewModel()
    /**
     * sharedViewModel gives the activity-scoped instance, so a subscription state changed by
     * another screen is the one read here; viewModel above belongs to this fragment alone.
     */
    private val billingViewModel: SubscriptionViewModel by sharedViewModel()

    @JvmField
    val headerAdapter = DashboardAdapter().apply {
        listener = object : DashboardAdapter.DashboardCallbacks {

            // The header's document problem row calls onDocFileErrorClick.
            override fun onDocFileErrorClick() {
                this@MyAIDashboardFragment.listener?.onPageStarted()
            }

            // The chosen tab reaches chatTab, and the userMessages and goatMessages observers
            // below read chatTab to decide which stream feedAdapter shows.
            override fun onFeedTabSelected(tab: FeedTab) {
                viewModel.selectTab(tab)
            }

            override fun onSettingsClick() {
                this@MyAIDashboardFragment.listener?.onPageRefreshed()
            }

            override fun onChatClick() {
                // Does nothing until userGoat holds a goat with an id. The dialog gets only that
                // id, and any goat picked inside it is passed on to openGoatDetails.
                viewModel.userGoat.value?.id?.let { goatId ->
                    BrideLinDialog().apply {
                        arguments = bundleOf("extra_goat_id" to goatId)
                        errorListener = ErrorCallback(this@MyAIDashboardFragment)
                        goatSelectedListener = BrideLinDialog.GoatSelectedListener { goat -> openGoatDetails(goat) }
                    }.show(parentFragmentManager, BrideLinDialog::class.simpleName)
                }
            }

            override fun onShareClick() {
                this@MyAIDashboardFragment.listener?.onFeedCleared()
            }

            override fun onEmailVerifyClick() {
                this@MyAIDashboardFragment.listener?.onFeedLoaded()
            }
        }
    }

    private val feedAdapter = MyAIFeedAdapter().apply {
        listener = object : MyAIFeedAdapter.OnFeedActionListener {

            override fun onAvatarClick(goat: Goat) {
                // A non-premium goat opens for any state, a premium one only with ACTIVE. For
                // example, a premium goat with PENDING fails the first branch because isPremium is
                // true and the state is not ACTIVE, so it falls through to PENDING and restarts
                // the purchase.
                val state = billingViewModel.subscriptionState
                when {
                    !goat.isPremium || state == GCSubscriptionState.ACTIVE -> {
                        // This goat is handled by the host instead of the details dialog
                        if (goat.id == "d36649c4-c34d-4df0-95b6-37db5106e13f") {
                            this@MyAIDashboardFragment.listener?.onSpecialGoatSelected()
                        } else {
                            openGoatDetails(goat)
                        }
                    }

                    state == GCSubscriptionState.UNACKNOWLEDGED -> {
                        handleUnacknowledgedSubscription { message ->
                            context?.let { ctx -> ToastHelper.show(ctx, message) }
                        }
                    }

                    state == GCSubscriptionState.PENDING -> {
                        // activity is null once the fragment is detached, so in that case no
                        // purchase starts.
                        activity?.let { billingViewModel.startPurchase(it) }
                    }

                    state == GCSubscriptionState.INACTIVE -> {
                        this@MyAIDashboardFragment.showGCSubscriptionPaywall(billingViewModel, null)
                    }
                }
            }

            override fun onGoatClick(
                goat: Goat,
                post: MyAIFeed.Post
            ) {
                // The list is copied into an ArrayList because bundleOf accepts that Serializable
                // type. A post with no messages opens no share dialog.
                val chatMessages = ArrayList(post.messages.toList())
                if (chatMessages.isNotEmpty()) {
                    ShareDialogFragment().apply {
                        arguments = bundleOf(
                            "extra_goat" to goat,
                            "extra_messages" to chatMessages
                        )
                    }.show(parentFragmentManager, ShareDialogFragment::class.simpleName)
                }
            }

            override fun onImageClick(
                goat: Goat,
                post: MyAIFeed.Post,
                image: Message.Image
            ) {
                // The share text prefers the first USER message and falls back to the first
                // message whose images contain the tapped image's id. If neither exists,
                // extra_text is null.
                val userMessage = post.messages.find { it.sender == IMessage.Sender.USER }
                val goatMessage = post.messages.find { message ->
                    val images = message.images.orEmpty()
                    images.any { goatImage ->
                        goatImage.id == image.id
                    }
                }
                GoatImageShareDialog().apply {
                    arguments = bundleOf(
                        "extra_goat" to goat,
                        "extra_image" to image,
                        "extra_text" to (userMessage?.text ?: goatMessage?.text)
                    )
                }.show(parentFragmentManager, GoatImageShareDialog::class.simpleName)
            }

            override fun onMessageClick(
                goat: Goat,
                post: MyAIFeed.Post,
                message: Message,
                index: Int
            ) {
                // Only a message with images opens the viewer. index is passed unchanged as the
                // start position, and goats picked in the viewer go to openGoatDetails.
                val images = message.images.orEmpty()
                if (images.isNotEmpty()) {
                    val userMessage = post.messages.find { it.sender == IMessage.Sender.USER }
                    GoatMessageImagesDialog().apply {
                        arguments = bundleOf(
                            "extra_goat" to goat,
                            "extra_goat_message" to message,
                            "extra_user_message" to userMessage,
                            "extra_start_index" to index
                        )
                        goatCallback = GoatMessageImagesDialog.GoatCallback(this@MyAIDashboardFragment::openGoatDetails)
                    }.show(parentFragmentManager, GoatMessageImagesDialog::class.simpleName)
                }
            }

            override fun onTagClick(id: String) {
                // Unlike onAvatarClick, there is no free path here: a tag opens the chat only with
                // ACTIVE, whatever the goat. Any state not listed below falls into the empty else
                // and does nothing.
                val state = billingViewModel.subscriptionState
                when (state) {
                    GCSubscriptionState.ACTIVE -> {
                        ChatFragment().apply {
                            arguments = bundleOf("extra_chat_id" to id)
                            // The chat calls its close listener only when it closes on a load
                            // error; RefreshListener shows that error.
                            closeListener = RefreshListener(this@MyAIDashboardFragment)
                            goatSelectedListener = ChatFragment.OnGoatSelectedListener(this@MyAIDashboardFragment::openGoatDetails)
                        }.show(parentFragmentManager, ChatFragment::class.simpleName)
                    }

                    GCSubscriptionState.INACTIVE -> {
                        this@MyAIDashboardFragment.showGCSubscriptionPaywall(billingViewModel, null)
                    }

                    GCSubscriptionState.PENDING -> {
                        activity?.let { billingViewModel.startPurchase(it) }
                    }

                    GCSubscriptionState.UNACKNOWLEDGED -> {
                        handleUnacknowledgedSubscription { message ->
                            context?.let { ctx -> ToastHelper.show(ctx, message) }
                        }
                    }

                    else -> {
                    }
                }
            }

            // Only the view model is told. Nothing here touches feedAdapter, so the list does not
            // change from this call alone.
            override fun onCommentClick(post: MyAIFeed.Post) {
                viewModel.removePostFromFavorite(post)
            }

            // The header's onShareClick forwards to the host instead; this one is the feed
            // adapter's per-post callback.
            override fun onShareClick(post: MyAIFeed.Post) {
                viewModel.addPostToFavorite(post)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyAiDashboardBinding.inflate(inflater, container, false)

        binding?.swipeRefreshLayout?.let { layout ->
            layout.setColorSchemeResources(R.color.main)
            // The user is fetched again; the end of that load (isLoading false, observed below) stops the spinner.
            layout.setOnRefreshListener(RefreshListener(this))
        }

        binding?.rvDashboard?.let { list ->
            val loadStateHeader = LoadStateAdapter()
            val loadStateFeed = LoadStateAdapter()
            list.apply {
                layoutManager = LinearLayoutManager(context)
                // The order here is the on-screen order: header rows, the refresh loading row,
                // feed items, then the append loading row at the end.
                adapter = ConcatAdapter(
                    headerAdapter,
                    loadStateHeader,
                    feedAdapter,
                    loadStateFeed
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest drops an unfinished handler when new states arrive, and the view
                // lifecycle scope stops collecting when the view is destroyed.
                feedAdapter.loadStateFlow.collectLatest { states ->
                    // MyAIFeedAdapter is a raw PagingDataAdapter in Java, so the flow's type is erased here.
                    val loadStates = states as CombinedLoadStates
                    // app.chat.LoadStateAdapter takes a loading flag, not a LoadState.
                    loadStateHeader.setLoading(loadStates.refresh is LoadState.Loading)
                    loadStateFeed.setLoading(loadStates.append is LoadState.Loading)
                }
            }
        }

        // DashboardAdapter has no setters; its fields are set and rebuildItems() applies them.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            val emailVerified = user?.isVerified == true
            headerAdapter.verified = emailVerified
            headerAdapter.rebuildItems()
        }

        viewModel.userGoat.observe(viewLifecycleOwner) { goat ->
            headerAdapter.myAi = goat
            headerAdapter.rebuildItems()
            // Each change of the user's goat starts the training progress anew (it posts into errorCode).
            viewModel.viewModelScope.launch { CheckTrainingProgress(viewModel).checkTrainingProgress() }
        }

        viewModel.chatTab.observe(viewLifecycleOwner, TabIndexObserver(this, 0))

        // Both streams are observed at all times, but a value is passed on only when it matches
        // the current tab; a null tab counts as CHATS. A value that arrives for the other tab is
        // dropped.
        viewModel.userMessages.observe(viewLifecycleOwner) { pagingData ->
            pagingData?.let {
                val tab = viewModel.chatTab.value ?: FeedTab.CHATS
                if (tab == FeedTab.CHATS) {
                    // This overload of submitData runs the collection itself, tied to the view
                    // lifecycle, so no coroutine is launched here.
                    feedAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData as PagingData<Any>)
                }
            }
        }

        viewModel.goatMessages.observe(viewLifecycleOwner) { pagingData ->
            pagingData?.let {
                val tab = viewModel.chatTab.value ?: FeedTab.CHATS
                if (tab != FeedTab.CHATS) {
                    feedAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData as PagingData<Any>)
                }
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { show ->
                // The end of a user load stops the pull-to-refresh spinner.
                if (!show) {
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }
            }
        }

        // errorCode carries the training progress (CheckTrainingProgress) and errorMessage the
        // document problem; DashboardAdapter shows them from its progress and errorMessage fields.
        viewModel.errorCode.observe(viewLifecycleOwner, TabIndexObserver(this, 1))

        // Every new message, including null, replaces the header's error row. It also asks the
        // feed to retry its last failed page load, which does nothing if no load failed.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            headerAdapter.errorMessage = message
            headerAdapter.rebuildItems()
            feedAdapter.retry()
        }

        // MyAIFeedAdapter and DashboardAdapter hold no billing state.
        billingViewModel.subscriptionStateUpdates.observe(viewLifecycleOwner) { state ->
            // Only the settled ACTIVE and INACTIVE states reload the feed; PENDING and
            // UNACKNOWLEDGED change nothing here.
            when (state) {
                GCSubscriptionState.ACTIVE,
                GCSubscriptionState.INACTIVE -> {
                    updateFeed()
                }

                else -> {
                }
            }
        }

        // binding was assigned at the top of this method, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both adapters are fragment fields that outlive the view, so the RecyclerView is detached
        // from them before the binding is dropped. This way the old view is not kept alive by an
        // adapter that still references it.
        binding!!.rvDashboard.adapter = null
        binding = null
    }

    /**
     * A goat picked inside the dialog opens another details dialog through this same method, so
     * one dialog stacks per selection. Errors from the dialog go to ErrorCallback.
     */
    private fun openGoatDetails(goat: Goat) {
        BrideLinDialog.Factory.newInstance(goat).apply {
            errorListener = ErrorCallback(this@MyAIDashboardFragment)
            goatSelectedListener = BrideLinDialog.GoatSelectedListener(this@MyAIDashboardFragment::openGoatDetails)
        }.show(parentFragmentManager, BrideLinDialog::class.simpleName)
    }

    /**
     * Only UnknownHostException counts as a network problem; any other throwable, including other
     * IO errors, shows the technical error. The dialog's single action uses the okay string.
     */
    fun showError(error: Throwable) {
        val type = when (error) {
            is UnknownHostException -> ErrorType.NETWORK_ISSUES
            else -> ErrorType.TECHNICAL_ISSUES
        }
        val action = getString(R.string.okay)
        ErrorDialogFragment().apply {
            arguments = bundleOf(
                "extra_error" to type,
                "extra_action_name" to action
            )
        }.show(parentFragmentManager, ErrorDialogFragment::class.simpleName)
    }

    /**
     * Both callers pass a lambda that shows the toast only while context is still available.
     */
    private fun handleUnacknowledgedSubscription(
        showToast: (String) -> Unit
    ) {
        val text = getString(R.string.notif_your_subscription_unacknowledged)
        showToast(text)
    }

    /**
     * Re-submits the current value of the stream for the selected tab; a null value, such as one
     * before the first emission, submits nothing. Call this only while a view exists, because
     * viewLifecycleOwner throws when there is none.
     */
    fun updateFeed() {
        viewLifecycleOwner.lifecycleScope.launch {
            val tab = viewModel.chatTab.value ?: FeedTab.CHATS
            if (tab == FeedTab.CHATS) {
                viewModel.userMessages.value?.let { pagingData ->
                    feedAdapter.submitData(pagingData as PagingData<Any>)
                }
            } else {
                viewModel.goatMessages.value?.let { pagingData ->
                    feedAdapter.submitData(pagingData as PagingData<Any>)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The header and feed callbacks forward to these by the names shown above; for example, the
     * header's onShareClick calls onFeedCleared and onSettingsClick calls onPageRefreshed. What
     * each one means is up to the host.
     */
    interface DashboardCallbacks {
        fun onSpecialGoatSelected()
        fun onPageStarted()
        fun onPageRefreshed()
        fun onFeedLoaded()
        fun onFeedCleared()
    }
}
