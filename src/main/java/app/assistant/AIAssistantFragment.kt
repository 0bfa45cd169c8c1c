/*
 * Runs the assistant dashboard: a header adapter with popular prompts and the file-upload and
 * web-search actions, then a paged list of earlier chat sessions, each followed by a load-state
 * row. onCreate hands the goat from the activity's intent to the view model. The view then
 * observes the selected goat, the paged chats and the subscription state. Every action opens a
 * child dialog fragment (chat, file upload, file viewer, bookmark editor, goat dialog or error),
 * and most of them reload the session list through refreshDashboard when they close. The two guide
 * dialogs appear once each, gated by a preference flag, before the file picker or bookmark editor.
 */
package app.assistant

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.assistant.fileviewer.AiFileViewerFragment
import app.assistant.fileviewer.FileUploadDialogFragment
import app.chat.ui.AssistantChatFragment
import app.chat2.AssistantDashboardAdapter
import app.chat2.ChatSessionAdapter
import app.chat2.FileUploadGuideDialog
import app.chat2.LoadStateAdapter
import app.chat2.WebSearchGuideDialog
import app.chat3.BrideLinDialog
import app.dialogs.BaseFragment
import app.error.dialog.ErrorDialogFragment
import app.error.dialog.ErrorType
import prefs.Preferences
import app.billing2.SubscriptionViewModel
import app.text.ToastHelper
import app.text.ClickBinder
import ui.aibrowser.AIBrowserPageFragment
import plus.adaptive.goatchat.databinding.FragmentAiAssistantBinding
import ext.fragment.showGCSubscriptionPaywall
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.bridelin.data.model.browser.AIBrowserBookmark
import plus.adaptive.bridelin.data.model.browser.FileChat
import plus.adaptive.bridelin.data.model.chat.ChatSession
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.IGoat
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState
import plus.adaptive.goatchat.ui.dashboard.DashboardTab
import java.net.UnknownHostException
import kotlinx.coroutines.launch

class AIAssistantFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the observers read it through binding?.let
     * so they do nothing once it is null.
     */
    @JvmField var binding: FragmentAiAssistantBinding? = null
    private val viewModel: AIAssistantViewModel by viewModel()
    /**
     * Scoped to the activity, so the subscription state is shared with the host activity rather
     * than created per fragment.
     */
    private val boostViewModel: SubscriptionViewModel by activityViewModel()
    private val preferences: Preferences by inject()
    /**
     * Set by the host; while null, closing a chat only refreshes the list and does not switch
     * tabs.
     */
    var tabListener: TabListener? = null
    var scrollListener: ScrollListener? = null

    // File picker for PDF and DOCX files
    private val filePickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.OpenDocument(),
        ) { uri: Uri? ->
            if (uri != null) {
                // A cancelled picker returns null, so nothing is uploaded in that case. The upload
                // runs in FileUploadDialogFragment (AIAssistantViewModel has no upload of its own);
                // once the file is analysed its chat opens here.
                FileUploadDialogFragment().apply {
                    // The picked document's Uri is passed to the upload dialog under "file_uri".
                    arguments = bundleOf("file_uri" to uri)
                    // Upload results go straight to openFileChat, which shows the file viewer for
                    // the returned bookmark and file chat.
                    listener = FileUploadDialogFragment.UploadListener { bookmark, fileChat -> openFileChat(bookmark, fileChat) }
                }.show(childFragmentManager, FileUploadDialogFragment::class.simpleName)
            }
        }

    // Adapter for the chat sessions list
    @JvmField val dashboardAdapter =
        ChatSessionAdapter().apply {
            // Tapping a stored session reopens it: openChat passes the session's id and no first
            // message.
            listener = { session ->
                openChat(
                    session = session,
                )
            }
        }

    // Dashboard header with popular messages, file upload and web search
    @JvmField val chatAdapter =
        AssistantDashboardAdapter().apply {
            listener =
                object : AssistantDashboardAdapter.DashboardListener {
                    override fun onPopularMessageClick(message: IGoat.PopularMessage) {
                        openChat(
                            message = message,
                        )
                    }

                    override fun onFileUploadClick() {
                        // The flag is set before the guide is shown, so the guide appears only on
                        // the first click. The guide's dismiss listener then launches the picker,
                        // so that first click still reaches it.
                        if (!preferences.wasShown(FILE_UPLOAD_GUIDE_DIALOG_SHOWN_ID)) {
                            preferences.markShown(FILE_UPLOAD_GUIDE_DIALOG_SHOWN_ID)
                            showFileUploadGuideDialog()
                        } else {
                            // Restricts the picker to PDF, legacy Word and .docx documents; the
                            // same list is repeated in showFileUploadGuideDialog.
                            filePickerLauncher.launch(
                                arrayOf(
                                    "application/pdf",
                                    "application/msword",
                                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                ),
                            )
                        }
                    }

                    override fun onWebSearchClick() {
                        // Same once-only pattern as file upload; here the guide's listener opens
                        // an empty bookmark editor.
                        if (!preferences.wasShown(WEB_SEARCH_GUIDE_DIALOG_SHOWN_ID)) {
                            preferences.markShown(WEB_SEARCH_GUIDE_DIALOG_SHOWN_ID)
                            showAddBookmarkGuideDialog()
                        } else {
                            // A null bookmark opens AIBrowserPageFragment with no arguments, that
                            // is, a new bookmark.
                            showBookmarkEditor(null)
                        }
                    }
                }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the type-safe getParcelableExtra; older versions use the deprecated
        // overload. Either yields null when the activity or the extra is missing, and that null is
        // passed to initialize.
        val goat =
            if (Build.VERSION.SDK_INT >= 33) {
                activity?.intent?.getParcelableExtra("ai_assistant_goat", Goat::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity?.intent?.getParcelableExtra<Goat>("ai_assistant_goat")
            }
        viewModel.initialize(goat)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.fragment_a_i_assistant, container, false).let { root ->
            FragmentAiAssistantBinding.bind(root).let { binding ->
                this.binding = binding
                // Wires listeners, adapters and observers before the root view is returned.
                RootExtTestFunction(binding)
                binding.root
            }
        }

    private fun RootExtTestFunction(binding: FragmentAiAssistantBinding) {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.main)
        // Pull-to-refresh reloads only the paged session list, not the header.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshDashboard()
        }

        // The goat area only asks the host to scroll; with no scrollListener set the click does
        // nothing.
        ClickBinder.bindClick(binding.vGoatClickArea) {
            scrollListener?.onScrollToEnd()
        }

        ClickBinder.bindClick(binding.clInput) {
            // Without a session or message this starts a fresh chat, provided a goat is already
            // selected.
            openChat()
        }

        // Dashboard header, then the chat sessions, each followed by a load state adapter
        with(binding.rvDashboard) {
            layoutManager = LinearLayoutManager(context)
            val headerLoadStateAdapter = LoadStateAdapter()
            val footerLoadStateAdapter = LoadStateAdapter()
            // Row order is: header items, header load state, sessions, footer load state. For
            // example, with three sessions loaded, the sessions sit between the two load-state
            // rows, below all header items.
            adapter =
                ConcatAdapter(
                    chatAdapter,
                    headerLoadStateAdapter,
                    dashboardAdapter,
                    footerLoadStateAdapter,
                )
            viewLifecycleOwner.lifecycleScope.launch {
                // Gets the fragment and both load-state adapters. It runs in the view lifecycle
                // scope, so it is cancelled when the view is destroyed.
                DashboardLoadStateCollector(this@AIAssistantFragment, headerLoadStateAdapter, footerLoadStateAdapter, null).invoke(this, null)
            }
        }

        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are registered again on the next onCreateView.
        viewModel.selectedGoat.observe(viewLifecycleOwner, ::GoatObserver)
        // The emitted value is cast to PagingData<ChatSession> before it is submitted.
        viewModel.pagedChats.observe(viewLifecycleOwner) { ChatsPagingCollector(it as PagingData<ChatSession>) }
        boostViewModel.subscriptionStateUpdates.observe(viewLifecycleOwner, ::BoostStateObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapters, which live in fields and outlive the view, from the RecyclerView
        // being torn down.
        binding!!.rvDashboard.adapter = null
        binding = null
    }

    private fun showFileUploadGuideDialog() {
        FileUploadGuideDialog().apply {
            // Launches the picker whenever the guide is dismissed, whichever way it closes.
            dismissListener = {
                filePickerLauncher.launch(
                    arrayOf(
                        "application/pdf",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    ),
                )
            }
        }.show(childFragmentManager, FileUploadGuideDialog::class.simpleName)
    }

    private fun showAddBookmarkGuideDialog() {
        WebSearchGuideDialog().apply {
            listener = { showBookmarkEditor(null) }
        }.show(childFragmentManager, WebSearchGuideDialog::class.simpleName)
    }

    /**
     * A null goat is ignored, so the previous avatar and header prompts stay on screen.
     */
    private fun GoatObserver(goat: Goat?) {
        binding?.let { binding ->
            if (goat != null) {
                // clearOnDetach cancels or clears the load when the ImageView detaches from its
                // window.
                Glide
                    .with(binding.ivGoat)
                    .load(goat.avatarUrl)
                    .circleCrop()
                    .placeholder(R.drawable.icon_placeholder)
                    .into(binding.ivGoat)
                    .clearOnDetach()
                // The dashboard header shows this goat's prompts (it was never handed the goat).
                chatAdapter.goat = goat
                // Rebuilds the header rows after the goat is swapped, so the prompts match the new
                // goat.
                chatAdapter.refreshItems()
            }
        }
    }

    /**
     * Each handled state rebinds both boost click targets. For any other state, including null, no
     * new handler is bound.
     */
    private fun BoostStateObserver(state: GCSubscriptionState?) {
        binding?.let { b ->
            when (state) {
                // An unacknowledged subscription only shows a toast; no purchase or paywall opens.
                GCSubscriptionState.UNACKNOWLEDGED -> {
                    ClickBinder.bindClick(b.llGoatBoost) {
                        val message = getString(R.string.notif_your_subscription_unacknowledged)
                        b.llGoatBoost.context?.let { ToastHelper.show(it, message) }
                    }
                    ClickBinder.bindClick(b.vGoatBoostClickArea) {
                        val message = getString(R.string.notif_your_subscription_unacknowledged)
                        b.vGoatBoostClickArea.context?.let { ToastHelper.show(it, message) }
                    }
                }

                GCSubscriptionState.PENDING -> {
                    // A pending purchase is taken up again through the store's purchase flow
                    // (SubscriptionViewModel has no separate pending-purchase check).
                    ClickBinder.bindClick(b.llGoatBoost) {
                        // activity?.let skips the purchase when the fragment is no longer
                        // attached.
                        activity?.let { boostViewModel.startPurchase(it) }
                    }
                    ClickBinder.bindClick(b.vGoatBoostClickArea) {
                        activity?.let { boostViewModel.startPurchase(it) }
                    }
                }

                GCSubscriptionState.INACTIVE -> {
                    ClickBinder.bindClick(b.llGoatBoost) {
                        // An inactive subscription opens the paywall from either click target.
                        showGCSubscriptionPaywall(boostViewModel, null)
                    }
                    ClickBinder.bindClick(b.vGoatBoostClickArea) {
                        showGCSubscriptionPaywall(boostViewModel, null)
                    }
                }

                else -> {}
            }
        }
    }

    private fun ChatsPagingCollector(pagingData: PagingData<ChatSession>) {
        // submitData suspends while the data is being consumed, so it runs in its own coroutine on
        // the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            dashboardAdapter.submitData(pagingData)
        }
    }

    /**
     * Returns null and opens nothing while selectedGoat has no value yet, for example before the
     * goat is loaded.
     */
    private fun openChat(
        session: ChatSession? = null,
        message: IGoat.PopularMessage? = null,
    ) = viewModel.selectedGoat.value?.let { goat ->
        AssistantChatFragment().apply {
            // The session id is null for a new chat, and the first message is null unless a
            // popular prompt was tapped.
            arguments =
                bundleOf(
                    "extra_assistant" to goat,
                    "extra_session_id" to session?.id,
                    "extra_first_message" to message,
                )
            // Dismiss brings the assistant tab forward and refreshes, so new or changed sessions
            // show in the list; a chat that closes on an error has this fragment show the error.
            dismissListener =
                AssistantChatFragment.TabListener {
                    // Asks the host to bring the assistant tab forward, then reloads sessions so
                    // new or changed chats appear.
                    tabListener?.onTabSelected(DashboardTab.ASSISTANT)
                    refreshDashboard()
                }
            closeListener = AssistantChatFragment.CloseListener { error -> showError(error) }
        }.let {
            it.show(childFragmentManager, AssistantChatFragment::class.simpleName)
        }
    }

    /**
     * Public entry point for the host; the goat is handed to BrideLinDialog's factory.
     */
    fun showGoatDialog(goat: Goat) {
        // BrideLinDialog tells only of its dismissal and of errors (it has no chat or change
        // listener); both refresh paths go through the dismissal.
        BrideLinDialog.Factory.newInstance(goat).apply {
            dismissListener = BrideLinDialog.DismissListener { refreshDashboard() }
            errorListener = BrideLinDialog.ErrorListener { error -> showError(error) }
        }.show(childFragmentManager, BrideLinDialog::class.simpleName)
    }

    /**
     * With a bookmark, the editor receives it under "browser_bookmark"; with null it opens empty.
     */
    fun showBookmarkEditor(bookmark: AIBrowserBookmark?) {
        val dialog =
            if (bookmark != null) {
                AIBrowserPageFragment().apply {
                    arguments = bundleOf("browser_bookmark" to bookmark)
                }
            } else {
                AIBrowserPageFragment()
            }
        // Any change made in the editor shows up because the session list reloads on dismissal.
        dialog.dismissListener = AIBrowserPageFragment.DismissListener { refreshDashboard() }
        dialog.show(childFragmentManager, AIBrowserPageFragment::class.simpleName)
    }

    fun showError(error: Throwable) {
        // Only UnknownHostException counts as a network problem; for example, a failed DNS lookup
        // shows the network message, while every other error shows the technical one.
        val errorType =
            if (error is UnknownHostException) ErrorType.NETWORK_ISSUES else ErrorType.TECHNICAL_ISSUES
        // The dialog's only action is labelled with the "okay" string.
        val actionName = getString(R.string.okay)
        ErrorDialogFragment().apply {
            arguments =
                bundleOf(
                    "extra_error" to errorType,
                    "extra_action_name" to actionName,
                )
        }.show(childFragmentManager, ErrorDialogFragment::class.simpleName)
    }

    /**
     * Called from the upload dialog's listener once a file has been processed.
     */
    fun openFileChat(
        bookmark: AIBrowserBookmark,
        fileChat: FileChat,
    ) {
        AiFileViewerFragment().apply {
            arguments =
                bundleOf(
                    "browser_bookmark" to bookmark,
                    "file_chat" to fileChat,
                )
            // Closing the viewer reloads sessions so the file chat appears in the list.
            dismissCallback = AiFileViewerFragment.DismissCallback { refreshDashboard() }
        }.show(childFragmentManager, AiFileViewerFragment::class.simpleName)
    }

    // method to refresh dashboard
    fun refreshDashboard() {
        // Reloads only the paged sessions through the paging adapter; the header adapter is left
        // as it is.
        dashboardAdapter.refresh()
    }

    /**
     * Implemented by the host to scroll its content when the goat area is tapped.
     */
    interface ScrollListener {
        fun onScrollToEnd()
    }

    /**
     * Implemented by the host to switch dashboard tabs when a chat is dismissed.
     */
    interface TabListener {
        fun onTabSelected(tab: DashboardTab)
    }

    companion object {
        /**
         * Preference keys for the once-only guides; renaming one makes its guide show again to
         * users who have already seen it.
         */
        private const val FILE_UPLOAD_GUIDE_DIALOG_SHOWN_ID = "file_upload_guide_shown"
        private const val WEB_SEARCH_GUIDE_DIALOG_SHOWN_ID = "web_search_guide_shown"
    }
}
