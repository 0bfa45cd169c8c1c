/*
 * Shows the explore list of goats as one RecyclerView that joins the aggregate sections, a paged
 * list of tags and a "show more" footer, all fed by GoatsViewModel LiveData. onCreateView builds
 * the binding, wires swipe-to-refresh, attaches the ConcatAdapter and registers every observer on
 * viewLifecycleOwner, and onDestroyView detaches the adapter and clears the binding. A refresh
 * marks sections as loading, restarts the paged adapters and asks the view model to fetch the
 * aggregate set, whose result returns through the goatAggregate, loading and aggregateSetResult
 * observers. Every goat tap, from a section or from a dialog, goes through onGoatClicked, which
 * checks the subscription state before opening a chat or a paywall.
 */
package explore.goat

import app.ui.goats.GoatAdapter2
import app.ui.goats.PopularGoatAdapter
import app.ui.goats.TopRatedGoatAdapter
import app.ui.goats.GoatAggregateAdapter
import app.ui.goats.GoatAggregateAdapter.ListItem.SetType as AggregateSetType
import app.ui.goats.GoatSetTagAdapter
import app.ui.goats.RecentGoatAdapter
import app.ui.goats.ShowMoreAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.dialogs.BaseFragment
import app.chat3.BrideLinDialog
import plus.adaptive.goatchat.databinding.FragmentGoatsBinding
import app.error.dialog.ErrorDialogFragment
import app.error.dialog.ErrorType
import app.events.EventObserver
import app.goatsbytag.GoatsByTagDialogFragment
import app.interests2.UserInterestsPickerDialogFragment
import ext.fragment.showGCSubscriptionPaywall
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet
import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet.Type as GoatSetType
import plus.adaptive.bridelin.data.model.goat.GoatSetTag
import plus.adaptive.bridelin.data.model.goat.IGoat
import plus.adaptive.bridelin.data.model.goat.RecentGoat
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState
import plus.adaptive.goatchat.ui.explore.ExplorePageTab
import prefs.Preferences
import app.billing2.SubscriptionViewModel
import app.text.ToastHelper
import java.net.UnknownHostException

/**
 * Fragment that displays the list of goats.
 */
class GoatsFragment : BaseFragment() {
    /**
     * Non-null only from onCreateView to onDestroyView; the observers and the refresh handlers
     * below read it with !!.
     */
    private var binding: FragmentGoatsBinding? = null

    /**
     * Koin's viewModel() scopes this view model to the fragment, while billingViewModel below
     * comes from sharedViewModel() and is shared with the host activity.
     */
    private val viewModel: GoatsViewModel by viewModel()
    /**
     * Although inject() is lazy, aggregateAdapter's initializer reads this field, so Preferences
     * is resolved while the fragment is being constructed.
     */
    private val preferences: Preferences by inject()

    // Each section adapter's listener is the goat click below. Top rated, trending, popular and
    // new, in GoatAggregateAdapter's order.
    private val goatTagsAdapter = TopRatedGoatAdapter().apply {
        listener = TopRatedGoatAdapter.OnGoatClickListener { onGoatClicked(it) }
    }

    private val goatsAdapter = GoatAdapter2().apply {
        clickListener = GoatAdapter2.GoatClickListener { onGoatClicked(it) }
    }
    private val upgradeAdapter = PopularGoatAdapter().apply {
        listener = PopularGoatAdapter.OnGoatClickListener { onGoatClicked(it) }
    }
    private val premiumAdapter = GoatAdapter2().apply {
        clickListener = GoatAdapter2.GoatClickListener { onGoatClicked(it) }
    }

    private val recentGoatsAdapter = RecentGoatAdapter().apply {
        listener = RecentGoatAdapter.OnRecentGoatClickListener { onGoatClicked(it) }
    }

    /**
     * The fragment keeps its own references to the five section adapters so goatAggregateObserver
     * can fill them directly, while updateSets on this adapter only switches each set between
     * loading and loaded.
     */
    private val aggregateAdapter = GoatAggregateAdapter(
        preferences,
        recentGoatsAdapter,
        goatTagsAdapter,
        goatsAdapter,
        upgradeAdapter,
        premiumAdapter,
    ).apply {
        // A set header opens that set's goats in the tag dialog.
        selectionListener = GoatAggregateAdapter.SetSelectionListener { type -> showGoatSet(type) }
    }
    /**
     * The footer row is added only after the first aggregate load (see goatAggregateObserver).
     */
    private val footerAdapter = ShowMoreAdapter().apply {
        // "Show more" opens the interests picker.
        listener = ShowMoreAdapter.OnShowMoreListener {
            UserInterestsPickerDialogFragment().show(
                childFragmentManager,
                UserInterestsPickerDialogFragment::class.simpleName
            )
        }
    }

    /**
     * A tap on a tag opens a GoatsByTagDialogFragment for that tag, and a tap on a goat in this
     * list goes straight to onGoatClicked.
     */
    private val goatTagAdapter = GoatSetTagAdapter().apply {
        listener = object : GoatSetTagAdapter.OnTagListener {
            override fun onTagClick(tag: GoatSetTag) {
                // Show popup with goats for this tag
                val dialog = GoatsByTagDialogFragment().apply {
                    arguments = bundleOf(
                        "goat_tag" to tag
                    )
                    goatListener = object : GoatsByTagDialogFragment.GoatSelectionListener {
                        override fun onGoatSelected(goat: Goat) {
                            onGoatClicked(goat)
                        }

                        // Forwards to the fragment's listener, so nothing happens if the host has
                        // not set specialGoatListener.
                        override fun onSpecialGoatSelected() {
                            specialGoatListener?.onSpecialGoatSelected()
                        }
                    }
                }
                dialog.show(
                    childFragmentManager,
                    GoatsByTagDialogFragment::class.simpleName
                )
            }

            override fun onGoatClick(goat: Goat) {
                onGoatClicked(goat)
            }
        }
    }

    private val billingViewModel : SubscriptionViewModel by sharedViewModel()
    /**
     * Plain public field set by the host; while it is null, selecting the special goat does
     * nothing.
     */
    @JvmField
    var specialGoatListener : SpecialGoatListener? = null
    @JvmField
    var exploreTabListener : ExploreTabListener? = null

    /**
     * submitData suspends for as long as the PagingData stays active, so it runs in the view's
     * lifecycleScope and is cancelled when the view is destroyed.
     */
    private val recentGoatsPagingObserver = Observer<PagingData<RecentGoat>> { pagingData ->
        viewLifecycleOwner.lifecycleScope.launch {
            recentGoatsAdapter.submitData(pagingData)
        }
    }

    private val goatTagsPagingObserver = Observer<PagingData<GoatSetTag>> { pagingData ->
        viewLifecycleOwner.lifecycleScope.launch {
            goatTagAdapter.submitData(pagingData)
        }
    }

    /**
     * Each list of the set goes to its section adapter,
     * then those sections are marked loaded so the rows show their goats (or hide when empty).
     */
    private val goatAggregateObserver = Observer<GoatAggregateSet> { aggregateSet ->
        goatTagsAdapter.goats.let { items ->
            val diff = DiffUtil.calculateDiff(TopRatedGoatAdapter.GoatDiffCallback(items, aggregateSet.topRatedBots))
            items.clear()
            items.addAll(aggregateSet.topRatedBots)
            diff.dispatchUpdatesTo(goatTagsAdapter)
        }
        goatsAdapter.setItems(aggregateSet.trendingBots)
        upgradeAdapter.items.let { items ->
            val diff = DiffUtil.calculateDiff(PopularGoatAdapter.GoatDiffCallback(items, aggregateSet.popularBots))
            items.clear()
            items.addAll(aggregateSet.popularBots)
            diff.dispatchUpdatesTo(upgradeAdapter)
        }
        premiumAdapter.setItems(aggregateSet.newAIBots)
        // Only the four sets filled above are marked loaded. RECENT is not included because its
        // rows come from the paged recent adapter.
        aggregateAdapter.updateSets(
            false,
            setOf(AggregateSetType.TOP_RATED, AggregateSetType.TRENDING, AggregateSetType.POPULAR, AggregateSetType.NEW)
        )
        // The list has loaded, so its "show more" footer (to the interests picker) shows at its end.
        if (!footerAdapter.showMore) {
            footerAdapter.showMore = true
            footerAdapter.notifyItemInserted(0)
        }
    }

    /**
     * fetchGoatAggregateSet sets loading to true before the repository call and back to false
     * after it, so the spinner follows the request.
     */
    private val loadingStateObserver = Observer<Boolean> { isLoading ->
        (binding!!.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = isLoading
    }

    /**
     * The spinner is stopped on both outcomes. On success nothing else is needed, because
     * fetchGoatAggregateSet sets goatAggregate before it posts this result.
     */
    private val aggregateSetResultObserver = EventObserver<Result<GoatAggregateSet>> { result ->
        (binding!!.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
        if (result.isFailure) {
            val exception = result.exceptionOrNull()
            // Falls back to the generic string when there is no exception or when its message is
            // null.
            val message = exception?.message ?: getString(R.string.notif_unknown_error)
            context?.let { ToastHelper.show(it, message) }
        }
    }

    /**
     * A false value only stops the spinner, while any other value starts a full refreshAll.
     */
    private val refreshingObserver = Observer<Boolean> { isRefreshing ->
        if(isRefreshing == false) {
            (binding!!.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
        } else {
            refreshAll()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_goats, container, false)

        // Binds the view by hand: both child views are required, and if either is missing the
        // method throws with that view's resource name. The root must be a ConstraintLayout or the
        // cast below fails.
        val rvAggGoatSet = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_agg_goat_set)
        if (rvAggGoatSet != null) {
            val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
            if (swipeRefreshLayout != null) {
                val constraintLayout = view as ConstraintLayout
                binding = FragmentGoatsBinding(constraintLayout, rvAggGoatSet, swipeRefreshLayout)

                swipeRefreshLayout.setColorSchemeResources(R.color.main)
                swipeRefreshLayout.setOnRefreshListener { refreshAll() }
                with(binding!!) {
                    rvAggGoatSet.layoutManager = LinearLayoutManager(rvAggGoatSet.context)
                    // Concatenation order sets the screen order: aggregate sections, then the tag
                    // list, then the footer.
                    rvAggGoatSet.adapter = ConcatAdapter(aggregateAdapter, goatTagAdapter, footerAdapter)
                }

                // These observers are tied to the view's lifecycle, so they are removed with the
                // view and added again when it is recreated. LiveData then delivers each latest
                // value again, which refills the adapters.
                viewModel.recentGoats.observe(viewLifecycleOwner, recentGoatsPagingObserver)
                viewModel.goatTags.observe(viewLifecycleOwner, goatTagsPagingObserver)
                viewModel.goatAggregate.observe(viewLifecycleOwner, goatAggregateObserver)
                viewModel.loading.observe(viewLifecycleOwner, loadingStateObserver)
                viewModel.aggregateSetResult.observe(viewLifecycleOwner, aggregateSetResultObserver)
                viewModel.refreshing.observe(viewLifecycleOwner, refreshingObserver)

                return binding!!.getRoot()
            } else {
                val missingId = view.resources.getResourceName(R.id.swipe_refresh_layout)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        } else {
            val missingId2 = view.resources.getResourceName(R.id.rv_agg_goat_set)
            throw NullPointerException("Missing required view with ID: $missingId2")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fragment fields that outlive the view, so detaching them lets the old
        // RecyclerView be released.
        binding!!.rvAggGoatSet.adapter = null
        binding = null
    }

    /**
     * Picking another goat inside the chat opens a new chat dialog through this same method.
     */
    fun showGoatDetails(goat: Goat) {
        // The chat adds the goat to the recent ones, so closing it refreshes that row.
        val dialog = BrideLinDialog.Factory.newInstance(goat).apply {
            dismissListener = BrideLinDialog.DismissListener { refreshRecentGoats() }
            errorListener = BrideLinDialog.ErrorListener { showError(it) }
            goatSelectedListener = BrideLinDialog.GoatSelectedListener { showGoatDetails(it) }
        }
        dialog.show(
            childFragmentManager,
            BrideLinDialog::class.simpleName
        )
    }

    /**
     * A null isPremium counts as premium. Premium goats pass only with an ACTIVE subscription. For
     * example, a premium goat with INACTIVE opens the paywall, with PENDING it restarts the
     * purchase, and with any other state it does nothing. Non-premium goats skip the check.
     */
    fun onGoatClicked(goat: IGoat) {
        val subscriptionState = billingViewModel.subscriptionState

        if(goat.isPremium != false && subscriptionState != GCSubscriptionState.ACTIVE) {
            when(subscriptionState) {
                GCSubscriptionState.UNACKNOWLEDGED -> {
                    val message = getString(R.string.notif_your_subscription_unacknowledged)
                    context?.let { ToastHelper.show(it, message) }
                }
                GCSubscriptionState.PENDING -> {
                    activity?.let {
                        billingViewModel.startPurchase(it)
                    }
                }
                GCSubscriptionState.INACTIVE -> {
                    // A RecentGoat is not a Goat, so the paywall gets null for it.
                    showGCSubscriptionPaywall(billingViewModel, goat as? Goat)
                }

                else -> Unit
            }
        }
        else if(goat is Goat) {
            // One fixed id is sent to specialGoatListener instead of opening a chat, and the
            // RecentGoat branch below makes the same check.
            if(goat.id == "d36649c4-c34d-4df0-95b6-37db5106e13f") {
                specialGoatListener?.onSpecialGoatSelected()
            }
            else {
                showGoatDetails(goat)
            }
        } else if (goat is RecentGoat) {
            if(goat.id == "d36649c4-c34d-4df0-95b6-37db5106e13f") {
                specialGoatListener?.onSpecialGoatSelected()
            }
            else {
                // A RecentGoat has no full Goat model, so the chat dialog gets only its id in the
                // arguments. IGoat types other than Goat and RecentGoat fall through with no
                // action.
                val dialog = BrideLinDialog().apply {
                    arguments = bundleOf(
                        "extra_goat_id" to goat.id
                    )
                    dismissListener = BrideLinDialog.DismissListener { refreshRecentGoats() }
                    errorListener = BrideLinDialog.ErrorListener { showError(it) }
                    goatSelectedListener = BrideLinDialog.GoatSelectedListener { showGoatDetails(it) }
                }
                dialog.show(
                    childFragmentManager,
                    BrideLinDialog::class.simpleName
                )
            }
        }
    }

    /**
     * Every set type is marked loading, but goatAggregateObserver marks only four of them loaded
     * again. The recent and tag lists reload through their paging sources, and the aggregate sets
     * reload through the view model.
     */
    fun refreshAll() {
        val types = AggregateSetType.values().toSet()
        aggregateAdapter.updateSets(true, types)
        recentGoatsAdapter.refresh()
        viewModel.fetchGoatAggregateSet()
        goatTagAdapter.refresh()
    }

    /**
     * Refreshes only the recent row, leaving the aggregate sets and tags as they are.
     */
    fun refreshRecentGoats() {
        val types = setOf(AggregateSetType.RECENT)
        aggregateAdapter.updateSets(true, types)
        recentGoatsAdapter.refresh()
    }

    /**
     * Opens the goats of one aggregate set (a set header was tapped) in the tag dialog.
     */
    private fun showGoatSet(type: GoatSetType) {
        // Same dialog as a tag tap, but the arguments carry the aggregate set type instead of a
        // tag.
        val dialog = GoatsByTagDialogFragment().apply {
            arguments = bundleOf(
                "goat_agg_type" to type
            )
            goatListener = object : GoatsByTagDialogFragment.GoatSelectionListener {
                override fun onGoatSelected(goat: Goat) {
                    onGoatClicked(goat)
                }

                override fun onSpecialGoatSelected() {
                    specialGoatListener?.onSpecialGoatSelected()
                }
            }
        }
        dialog.show(
            childFragmentManager,
            GoatsByTagDialogFragment::class.simpleName
        )
    }

    fun showError(error: Throwable) {
        // Only an unresolved host is reported as a network problem; every other throwable is shown
        // as a technical issue.
        val type = when(error) {
            is UnknownHostException -> ErrorType.NETWORK_ISSUES
            else -> ErrorType.TECHNICAL_ISSUES
        }
        val action = getString(R.string.okay)
        val errorDlg = ErrorDialogFragment().apply {
            arguments = bundleOf(
                "extra_error" to type,
                "extra_action_name" to action,
            )
        }

        errorDlg.show(childFragmentManager, ErrorDialogFragment::class.simpleName)
    }

    /**
     * Implemented by the host, which decides what selecting the special goat opens.
     */
    interface SpecialGoatListener {
        fun onSpecialGoatSelected()
    }

    interface ExploreTabListener {
        fun onTabSelected(tab: ExplorePageTab)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
