/*
 * Lists goats filtered by either a GoatAggregateSet.Type or a GoatSetTag taken from the arguments.
 * onCreate hands that filter to GoatFilterViewModel. onCreateView places goatAdapter between two
 * LoadStateAdapters, wires pull-to-refresh to goatAdapter.refresh, and submits each PagingData
 * from tagViewModel.goats in the view's lifecycleScope. Each tap is checked against the shared
 * SubscriptionViewModel. A premium goat without an ACTIVE subscription gets a toast, a purchase
 * retry or the paywall; any other goat goes to goatListener. goatAdapter lives as long as the
 * fragment, so onDestroyView detaches it before dropping the binding.
 */
package app.goatsbytag

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.KeyboardAwareDialogFragment
import app.text.ClickBinder
import app.text.ToastHelper
import decorations.SpacingItemDecoration
import app.ui.goats.GoatListAdapter
import app.ui.goats.LoadStateAdapter
import app.billing2.SubscriptionViewModel
import ext.fragment.showGCSubscriptionPaywall
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet
import plus.adaptive.bridelin.data.model.goat.GoatSetTag
import plus.adaptive.goatchat.databinding.DialogFragmentGoatsByTagBinding
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState

class GoatsByTagDialogFragment : KeyboardAwareDialogFragment() {

    /**
     * Implemented by the host and assigned to goatListener; with no listener set, a permitted tap
     * does nothing.
     */
    interface GoatSelectionListener {
        fun onGoatSelected(goat: Goat)
        fun onSpecialGoatSelected()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every !! in this class relies on that
     * span.
     */
    @JvmField
    var binding: DialogFragmentGoatsByTagBinding? = null
    private val tagViewModel: GoatFilterViewModel by viewModel()
    /**
     * sharedViewModel scopes this to the host activity, so its subscription state is the one other
     * fragments of that activity see.
     */
    private val billingViewModel: SubscriptionViewModel by sharedViewModel()
    var goatListener: GoatSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_BrideLin_Dialog)

        // The class-typed getSerializable and getParcelable overloads exist only from API 33
        // (TIRAMISU); older versions use the untyped calls.
        val aggSetType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "goat_agg_type",
                    GoatAggregateSet.Type::class.java
                )
            } else {
                // The safe cast turns a value of another type into null rather than throwing, so
                // the tag argument is checked next.
                arguments?.getSerializable("goat_agg_type") as? GoatAggregateSet.Type
            }

        val goatSetTag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    "goat_tag",
                    GoatSetTag::class.java,
                )
            } else {
                // If the bundle or the key is missing, this yields null, leaving only the dismiss
                // branch when no aggregate type was found either.
                arguments?.getParcelable<GoatSetTag>("goat_tag")
            }

        // The aggregate type wins when both arguments are present; with neither, the dialog
        // dismisses itself.
        if (aggSetType != null) {
            tagViewModel.setTypeFilter(aggSetType)
        } else if (goatSetTag != null) {
            tagViewModel.setTagFilter(goatSetTag)
        } else {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogFragmentGoatsByTagBinding.inflate(inflater, container, false)

        // The back button only closes the dialog; no goatListener method is called.
        ClickBinder.bind(binding!!.ivBtnGoBack) { dismiss() }

        binding!!.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.main)
            // refresh() makes the paging adapter reload from the first page with the current
            // filter.
            setOnRefreshListener { goatAdapter.refresh() }
        }

        // The list runs in this order: prepend load state, goats, then append load state.
        binding!!.rvGoats.run {
            layoutManager = LinearLayoutManager(context)
            // One adapter for each end of the list; both are handed to GoatsRecyclerSetup, which
            // drives them from the goat adapter's load states.
            val prependLoadingAdapter = LoadStateAdapter()
            val normalLoadingAdapter = LoadStateAdapter()
            adapter =
                ConcatAdapter(
                    prependLoadingAdapter,
                    goatAdapter,
                    normalLoadingAdapter,
                )
            // 16dp is turned into pixels for the current density, for example 32 px at density
            // 2.0.
            val spacing =
                TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f, resources.displayMetrics
                    ).toInt()
            addItemDecoration(SpacingItemDecoration(spacing))

            // The collection is bound to the view lifecycle, so it stops when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // GoatsRecyclerSetup is this block's compiled body: it attaches the load-state
                // listener to the goat adapter.
                GoatsRecyclerSetup(
                    this@GoatsByTagDialogFragment,
                    prependLoadingAdapter,
                    normalLoadingAdapter,
                    null,
                ).invokeSuspend(Unit)
            }

            // goats is exposed without a PagingData type, so it is cast to match
            // goatPagingObserver.
            @Suppress("UNCHECKED_CAST")
            (tagViewModel.goats as androidx.lifecycle.LiveData<PagingData<Goat>>).observe(viewLifecycleOwner, goatPagingObserver)
            tagViewModel.filter.observe(viewLifecycleOwner, errorObserver)
        }

        return binding!!.root
    }

    /**
     * The launch uses the view's lifecycleScope, so a submit stops when the view is destroyed.
     */
    private val goatPagingObserver = Observer<PagingData<Goat>> { pagingData ->
        viewLifecycleOwner.lifecycleScope.launch {
            // Submit the PagingData to the adapter
            goatAdapter.submitData(pagingData)
        }
    }

    private val errorObserver = Observer<Any?> { }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach the adapter before the binding is dropped
        binding!!.rvGoats.adapter = null
        binding = null
    }

    /**
     * Adapter of the goats list; handles clicks on its goats
     */
    @JvmField
    val goatAdapter = GoatListAdapter().apply {
        // The premium check comes first. A premium goat whose id equals RESTRICTED_GOAT_ID is
        // therefore still gated by the subscription, and reaches onSpecialGoatSelected only when
        // the state is ACTIVE.
        listener =
            object : GoatListAdapter.GoatListClickListener {
                override fun onGoatClick(goat: Goat) {
                    // Read on every tap, so the decision uses the state at the moment of the tap.
                    val state = billingViewModel.subscriptionState
                    when {
                        // Premium goats are blocked unless the subscription is ACTIVE; any other
                        // state not listed below does nothing.
                        goat.isPremium && (state != GCSubscriptionState.ACTIVE) -> {
                            when (state) {
                                // The user is only informed here; the goat is not passed to
                                // goatListener.
                                GCSubscriptionState.UNACKNOWLEDGED -> {
                                    val message = getString(R.string.notif_your_subscription_unacknowledged)
                                    context?.let {
                                        ToastHelper.show(
                                            it, message,
                                        )
                                    }
                                }

                                // PENDING retries the purchase, as on the goats page.
                                GCSubscriptionState.PENDING -> {
                                    // The purchase flow starts only while the fragment is attached
                                    // to an activity.
                                    activity?.let { billingViewModel.startPurchase(it) }
                                }

                                // The paywall extension receives both the billing view model and
                                // the tapped goat; no selection is reported in this branch.
                                GCSubscriptionState.INACTIVE -> {
                                    showGCSubscriptionPaywall(billingViewModel, goat)
                                }

                                else -> {}
                            }
                        }

                        // A goat with this id goes to onSpecialGoatSelected and never to
                        // onGoatSelected.
                        goat.id == RESTRICTED_GOAT_ID -> {
                            goatListener?.onSpecialGoatSelected()
                        }

                        else -> {
                            // For a goat that is not premium, or any goat while the subscription
                            // is ACTIVE, the tap goes straight to the listener.
                            goatListener?.onGoatSelected(goat)
                        }
                    }
                }
            }
    }

    companion object {

        /**
         * Compared for equality with goat.id in onGoatClick to route that goat to
         * onSpecialGoatSelected.
         */
        private const val RESTRICTED_GOAT_ID = "d36649c4-c34d-4df0-95b6-37db5106e13f"
    }
}
