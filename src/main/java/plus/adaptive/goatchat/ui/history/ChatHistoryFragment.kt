/*
 * Shows the user's chat sessions as a paged, pull-to-refresh list and opens a tapped session in an
 * AssistantChatFragment dialog. Paging data flows from ChatHistoryViewModel.chatsPagingFlow
 * through an observer into ChatSessionAdapter. A ConcatAdapter places that adapter between two
 * LoadStateAdapter rows, and the adapter's load states drive those rows and the swipe spinner. The
 * binding exists only between onCreateView and onDestroyView.
 */
package plus.adaptive.goatchat.ui.history

import android.os.Build
import android.util.TypedValue
import android.view.WindowInsetsController

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter

import app.dialogs.BaseFragment
import app.chat.ui.AssistantChatFragment
import app.chat2.ChatSessionAdapter
import app.chat2.LoadStateAdapter
import databinding.FragmentChatHistoryBinding
import decorations.SpacingItemDecoration
import app.error.dialog.ErrorDialogFragment
import app.error.dialog.ErrorType
import app.text.ClickBinder.setOnClickAction
import history.ChatHistoryViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import plus.adaptive.goatchat.R
import plus.adaptive.bridelin.data.model.chat.ChatSession

class ChatHistoryFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on being called
     * inside that window.
     */
    private var binding: FragmentChatHistoryBinding? = null

    private val sessionViewModel : ChatHistoryViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives a destroyed view; tapping a row opens
     * that session.
     */
    private val historyAdapter = ChatSessionAdapter().apply {
        listener = { session -> showSessionDetails(session) }
    }

    /**
     * submitData suspends, so each PagingData is handed over inside a coroutine on the fragment's
     * lifecycle scope.
     */
    private val chatsPagingObserver = Observer<PagingData<ChatSession>> { pagingData ->
        lifecycleScope.launch {
            historyAdapter.submitData(pagingData)
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?
    ): android.view.View {

        binding = FragmentChatHistoryBinding.inflate(inflater, container, false)

        setupViews()

        return binding!!.root

    }

    private fun setupViews() {

        binding!!.ivBtnGoBack.apply {

            setOnClickAction(this, {
                this@ChatHistoryFragment.findNavController().popBackStack()
            })

        }

        binding!!.swipeRefreshLayout.apply {

            setColorSchemeResources(R.color.main_v2)

            setOnRefreshListener {
                refreshChats()
            }

        }

        binding!!.rvHistory.apply {

            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)

            val topHeaderAdapter = LoadStateAdapter()
            val bottomAdapter = LoadStateAdapter()

            // The top row reflects the initial or refresh load, and the bottom row reflects
            // appending further pages.
            adapter = ConcatAdapter(
                topHeaderAdapter, historyAdapter, bottomAdapter
            )

            // Converts 12 dp to whole pixels, e.g. 24 px at density 2.0; toInt drops any fraction.
            val spaceDecorationSize = TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f, resources.displayMetrics
                ).toInt()

            addItemDecoration(SpacingItemDecoration(
                spaceDecorationSize
            ))

            // Collected in the view's lifecycle scope so collection stops with the view, and
            // collectLatest cancels an unfinished update when a newer state arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                historyAdapter.loadStateFlow.collectLatest { loadStates ->
                    loadStates as CombinedLoadStates // ChatSessionAdapter is a raw PagingDataAdapter
                    topHeaderAdapter.setLoading(loadStates.refresh is LoadState.Loading)
                    // Any refresh state other than Loading, whether NotLoading or Error, ends the
                    // pull-to-refresh spinner.
                    if (loadStates.refresh !is LoadState.Loading) {
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    }
                    bottomAdapter.setLoading(loadStates.append is LoadState.Loading)
                }
            }

        }

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // start again on a new view.
        sessionViewModel.chatsPagingFlow.observe(
            viewLifecycleOwner,
            chatsPagingObserver
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapters lets the destroyed RecyclerView be released while historyAdapter,
        // held by the fragment, lives on.
        binding!!.rvHistory.apply {
            adapter = null
        }

        binding = null
    }

    override fun onPause() {
        // Bar colours are reapplied on each pause and resume so they follow isResumed as the
        // fragment enters and leaves the foreground.
        applyStatusBarColors()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarColors()
    }

    fun showSessionDetails(session: ChatSession?) {

        val bundle = AssistantChatFragment()
        bundle.arguments = bundleOf(
            "extra_session_id" to session?.id
        )

        // When the chat dialog is dismissed, the history list is reloaded.
        bundle.dismissListener =
            AssistantChatFragment.TabListener { refreshChats() }

        // If the dialog closes with an error, that error is reported through showError.
        bundle.closeListener =
            AssistantChatFragment.CloseListener { error -> showError(error) }

        bundle.show(
            childFragmentManager, AssistantChatFragment::class.simpleName
        )

    }

    fun refreshChats() {
        // Reloads the paged list and also asks the view model to fetch; both swipe-to-refresh and
        // dialog dismissal go through here.
        historyAdapter.refresh()
        sessionViewModel.fetchChats()
    }

    fun showError(error: Throwable) {

        // UnknownHostException, raised when a host name cannot be resolved (for example while
        // offline), maps to the network error type; every other error maps to technical issues.
        val triggerType = if (error is java.net.UnknownHostException) {
            ErrorType.NETWORK_ISSUES
        } else ErrorType.TECHNICAL_ISSUES

        val actionTitle = getString( R.string.okay )

        val sheet = ErrorDialogFragment()
        sheet.arguments =
            bundleOf(
                    "extra_error" to triggerType,
                    "extra_action_name" to actionTitle
            )

        sheet.show(childFragmentManager, ErrorDialogFragment::class.simpleName)
    }

    // Black system bars while the fragment is resumed, surface colour otherwise
    private fun applyStatusBarColors() {
        val window = activity

        window?.let {

                val backgroundColor = if (isResumed) {
                    ContextCompat.getColor(
                        it, R.color.black
                    )
                } else ContextCompat.getColor(
                    it, R.color.surface_l1
                )

                val iconsColor = if (isResumed) {
                    ContextCompat.getColor(
                        it, R.color.black
                    )
                } else ContextCompat.getColor(
                    it, R.color.surface_l1
                )

                // Each branch clears the light-bar appearance so system icons draw light; which
                // bars can be styled depends on the API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    // Passing 0 as the value with both light flags as the mask clears just those
                    // two appearance bits.
                    it.window?.insetsController?.let { controller ->
                        controller.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                        )
                    }

                    it.window?.navigationBarColor = iconsColor
                    it.window?.statusBarColor = backgroundColor

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // Before API 30, ANDing with the inverted light flags clears only those bits
                    // and leaves every other UI flag as it was.
                    it.window?.decorView?.systemUiVisibility?.let { flags ->
                        it.window?.decorView?.systemUiVisibility =
                            flags.and(android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
                                .and(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                    }

                    it.window?.navigationBarColor = iconsColor
                    it.window?.statusBarColor = backgroundColor

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // On API 23 to 25 only the light status bar flag is cleared, since the light
                    // navigation bar flag needs API 26, so the navigation bar colour is left
                    // unchanged.
                    it.window?.decorView?.systemUiVisibility?.let { flags ->
                        it.window?.decorView?.systemUiVisibility =
                            flags.and(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                    }

                    it.window?.statusBarColor = backgroundColor

                } else {

                    // Below API 23 status bar icons cannot be made dark, so the bar always gets
                    // the surface colour whatever isResumed says.
                    it.window?.statusBarColor = ContextCompat.getColor(
                        it, R.color.surface_l1
                    )
                }


        }

    }


}
