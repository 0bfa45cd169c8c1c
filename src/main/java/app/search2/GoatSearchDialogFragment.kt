/*
 * Shows a search dialog that turns typed text into a goat query and lists the paged results,
 * sending each tapped goat down a path set by its premium flag and the current subscription state.
 * Text flows from the search field into searchViewModel.query, and results come back through
 * LiveData into goatAdapter, which sits between two load-state adapters. The view binding exists
 * only between onCreateView and onDestroyView, so callbacks reach it through the nullable field.
 * Outcomes that end the search are reported through the SearchCallbacks listener.
 */
package app.search2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat3.BrideLinDialog
import app.dialogs.KeyboardAwareDialogFragment
import app.billing2.SubscriptionViewModel
import app.text.addAfterTextChanged
import app.text.onClick
import app.text.ToastHelper
import text.KeyboardUtils
import app.ui.binding.DialogFragmentGoatSearchBinding
import decorations.SpacingItemDecoration
import app.ui.goats.GoatListAdapter
import app.ui.goats.LoadStateAdapter
import ext.fragment.showGCSubscriptionPaywall
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState

class GoatSearchDialogFragment : KeyboardAwareDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this fragment, while subscriptionViewModel comes from the activity scope, so it is
     * the same instance that other screens sharing that activity use.
     */
    private val searchViewModel: GoatSearchViewModel by viewModel()
    private val subscriptionViewModel: SubscriptionViewModel by sharedViewModel()

    /**
     * Non-null only from onCreateView until onDestroyView; callbacks read it with ?. so a late
     * click or delayed job after the view is gone does nothing.
     */
    @JvmField
    var binding: DialogFragmentGoatSearchBinding? = null

    @JvmField
    var listener: SearchCallbacks? = null

    @JvmField
    val goatAdapter = GoatListAdapter().apply {
        listener = object : GoatListAdapter.GoatListClickListener {
            override fun onGoatClick(goat: Goat) {
                // Read on each click, so the branch reflects the state at tap time rather than at
                // adapter creation.
                val subState = subscriptionViewModel.subscriptionState
                when {
                    // Checked first, so a premium goat without an ACTIVE subscription never
                    // reaches the special id or the chat sheet; for example, PENDING starts the
                    // purchase flow, and any unlisted state does nothing.
                    goat.isPremium && subState != GCSubscriptionState.ACTIVE -> {
                        when (subState) {
                            GCSubscriptionState.UNACKNOWLEDGED -> {
                                // Tell the user the subscription purchase is not acknowledged yet.
                                val text = getString(R.string.notif_your_subscription_unacknowledged)
                                context?.let { ToastHelper.show(it, text) }
                            }
                            GCSubscriptionState.PENDING -> {
                                // Skipped when the fragment is no longer attached to an activity.
                                activity?.let(subscriptionViewModel::startPurchase)
                            }
                            GCSubscriptionState.INACTIVE -> {
                                this@GoatSearchDialogFragment.showGCSubscriptionPaywall(subscriptionViewModel, goat)
                            }
                            else -> {
                            }
                        }
                    }
                    // This one id is handed to the listener instead of opening a sheet, and only
                    // once the premium check has passed.
                    goat.id == "d36649c4-c34d-4df0-95b6-37db5106e13f" -> {
                        this@GoatSearchDialogFragment.listener?.onSpecialGoatClicked()
                    }
                    else -> {
                        showGoatSheet(goat)
                    }
                }
            }
        }
    }

    /**
     * The Observer callback is not a coroutine, so each emission is submitted from a launched job
     * because submitData suspends.
     */
    private val goatPagingObserver = Observer<PagingData<Goat>> { pagingData ->
        lifecycleScope.launch { goatAdapter.submitData(pagingData) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_BrideLin_Dialog_Search)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentGoatSearchBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.tvBtnCancel.onClick { dismiss() }

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.main)
            // Pull-to-refresh is handled by GoatSearchCallbacks, which is given this fragment.
            setOnRefreshListener(GoatSearchCallbacks(this@GoatSearchDialogFragment))
        }

        // Manually show keyboard.
        binding.clEtSearch.onClick { this@GoatSearchDialogFragment.binding?.etSearch?.let { KeyboardUtils.showKeyboard(it) } }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { /*NO-OP*/ }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { /*NO-OP*/ }

            override fun afterTextChanged(editable: Editable?) {
                val s = editable?.toString() ?: ""
                // The clear button shows only while the field holds any character, spaces
                // included.
                this@GoatSearchDialogFragment.binding?.ivBtnClearSearch?.isVisible = s.isNotEmpty()

                // Update the search results empty state's title.
                this@GoatSearchDialogFragment.binding?.iSearchResultEmpty?.apply {
                    // Uses trimmed text, so typing "  milk " shows the title with "milk".
                    tvTitle.text = getString(R.string.goats_search_empty, s.trim())
                }
            }
        })

        binding.etSearch.addAfterTextChanged {
            // Pushes the trimmed query; a null editable becomes "", so clearing the field sends an
            // empty query.
            searchViewModel.query.value = it?.toString()?.trim() ?: ""
        }
        // post waits until the field is attached; binding is read again after the delay, so a view
        // destroyed in the meantime is skipped.
        binding.etSearch.post {
            lifecycleScope.launch {
                // Open the keyboard shortly after the view is shown.
                delay(100L)
                this@GoatSearchDialogFragment.binding?.etSearch?.let { KeyboardUtils.showKeyboard(it) }
            }
        }

        // Search clear button.
        binding.ivBtnClearSearch.onClick { this@GoatSearchDialogFragment.binding?.etSearch?.setText(null) }

        // Search results empty state buttons.
        binding.iSearchResultEmpty.apply {
            // Same effect as the clear icon: setText(null) fires both watchers, hiding the icon
            // and setting the query to "".
            tvBtnClearSearch.onClick { this@GoatSearchDialogFragment.binding?.etSearch?.setText(null) }
            tvBtnRequestAi.onClick {
                val url = getString(R.string.url_i_setting_suggest_a_goat)
                context?.let { ToastHelper.openUrl(it, url) }
            }
        }

        binding.rvGoats.apply {
            layoutManager = LinearLayoutManager(context)
            val loadingBar = LoadStateAdapter()
            val footerBar = LoadStateAdapter()
            // The header and footer load-state bars wrap the goat list in this order.
            adapter = ConcatAdapter(loadingBar, goatAdapter, footerBar)

            // Converts 16dp to pixels, e.g. 32 at density 2.0; toInt truncates fractions.
            val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            addItemDecoration(SpacingItemDecoration(spacing))

            // Runs in the view lifecycle scope, so the job is cancelled in onDestroyView.
            viewLifecycleOwner.lifecycleScope.launch {
                // SetupGoatsRecyclerView is this block's compiled body: its load-state listener
                // drives the bars, the list and the empty state, and offers a retry on an error.
                SetupGoatsRecyclerView(this@GoatSearchDialogFragment, loadingBar, footerBar, null).invokeSuspend(Unit)
            }
        }

        // Observe paged search results.
        @Suppress("UNCHECKED_CAST")
        (searchViewModel.results as androidx.lifecycle.LiveData<PagingData<Goat>>).observe(viewLifecycleOwner, goatPagingObserver)

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // goatAdapter is a field that outlives the view, so it is detached before the binding is
        // dropped.
        binding!!.rvGoats.adapter = null
        binding = null
    }

    private fun showGoatSheet(goat: Goat) {
        BrideLinDialog.Factory.newInstance(goat).apply {
            // DismissListener.onDismiss() takes no flag, so the search stays open when the chat
            // sheet closes.
            dismissListener = BrideLinDialog.DismissListener { }
            // Errors raised by the chat sheet are handled by GoatSearchCallbacks.
            errorListener = GoatSearchCallbacks(this@GoatSearchDialogFragment)
            goatSelectedListener = BrideLinDialog.GoatSelectedListener {
                // A selection closes the search first and then tells the listener.
                this@GoatSearchDialogFragment.dismiss()
                this@GoatSearchDialogFragment.listener?.onSearchCleared()
            }
        }.show(parentFragmentManager, BrideLinDialog::class.simpleName)
    }

    /**
     * Implemented by whoever sets listener: one call for the special goat, one after a goat is
     * selected in the chat sheet.
     */
    interface SearchCallbacks {
        fun onSpecialGoatClicked()
        fun onSearchCleared()
    }
}
