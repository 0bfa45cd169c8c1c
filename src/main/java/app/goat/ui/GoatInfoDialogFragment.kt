/*
 * Shows one goat, read from the "extra_goat" argument, together with a paged list of goats loaded
 * for that goat's id. onCreate passes the goat to GoatInfoViewModel.setGoat. onCreateView wraps
 * the fragment-lifetime goatsPagingAdapter in a new GoatInfoAdapter and subscribes four observers
 * to the view model. Goat and clearing updates are copied into the GoatInfoAdapter. Each
 * clearResult event shows a toast and, on success, closes the dialog. Each PagingData from
 * combinedState is submitted to goatsPagingAdapter.
 */
package app.goat.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.KeyboardAwareDialogFragment
import app.events.EventObserver
import app.text.ClickBinder
import app.text.ToastHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.bridelin.data.model.goat.Goat
import plus.adaptive.goatchat.databinding.DialogFragmentGoatInfoBinding

/**
 * submitData suspends, so run must be called from a coroutine.
 */
class SimilarGoatsPagingCoroutine(private val fragment: GoatInfoDialogFragment, private val pagingData: PagingData<Goat>) { suspend fun run() { fragment.goatsPagingAdapter.submitData(pagingData) } }
class GoatInfoDialogFragment : KeyboardAwareDialogFragment() {

    companion object {
    }

    /**
     * Koin's viewModel delegate scopes this to the fragment, so the goat set in onCreate survives
     * view recreation.
     */
    val viewModel: GoatInfoViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives view recreation.
     */
    val goatsPagingAdapter = GoatListAdapter().apply {
        // A similar goat goes to goatSelectListener and the sheet closes; with no listener the tap
        // does nothing.
        listener = GoatListAdapter.GoatSelectionListener { goat ->
            goatSelectListener?.let {
                it.onGoatSelected(goat)
                dismiss()
            }
        }
    }

    private var _binding: DialogFragmentGoatInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * The safe calls make this a no-op while no binding or no GoatInfoAdapter is attached. Each
     * new goat replaces the adapter's goat, and submitItems rebuilds its rows.
     */
    private val titleObserver = Observer<Goat> { goat ->
        (_binding?.rvInfo?.adapter as? GoatInfoAdapter)?.apply {
            this.goat = goat
            submitItems()
        }
    }
    /**
     * Same pattern as titleObserver, but it pushes the clearing flag into the adapter before
     * rebuilding the rows.
     */
    private val loadingObserver = Observer<Boolean> { clearing ->
        (_binding?.rvInfo?.adapter as? GoatInfoAdapter)?.apply {
            this.clearing = clearing
            submitItems()
        }
    }

    /**
     * These are read only when a goat is tapped or a clear succeeds, so the host can assign them
     * after the dialog is created.
     */
    @JvmField
    var goatSelectListener: GoatSelectListener? = null
    @JvmField
    var dismissListener: DismissListener? = null

    /**
     * On success, the dismiss listener is notified before the dialog closes; toasts are skipped
     * when detached.
     */
    private val similarGoatsObserver = EventObserver<Result<Any?>> { when {
        it.isFailure -> {
            // The message falls back to notif_unknown_error when the exception or its message is
            // null.
            val message = it.exceptionOrNull()?.message ?: getString(R.string.notif_unknown_error)
            context?.let { ctx -> ToastHelper.show(ctx, message) }
        }
        else -> {
            // Any non-failure result counts as success, whatever its value, including null.
            val message = getString(R.string.notif_goat_chat_cleared)
            context?.let { ctx -> ToastHelper.show(ctx, message) }
            dismissListener?.onDismiss()
            dismiss()
        }
    } }

    /**
     * Each PagingData from combinedState is submitted in the view's lifecycleScope, so a submit
     * still running is cancelled when the view is destroyed.
     */
    private val errorObserver = Observer<PagingData<Goat>> { pagingData ->
        viewLifecycleOwner.lifecycleScope.launch { SimilarGoatsPagingCoroutine(this@GoatInfoDialogFragment, pagingData).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Theme_BrideLin_Dialog)

        // API 33 and later use the typed overload; older versions need the deprecated one plus a
        // cast.
        val goat = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // If the bundle or the key is missing, this yields null, and onCreate then
                // dismisses the dialog.
                arguments?.getParcelable("extra_goat", Goat::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                arguments?.getParcelable("extra_goat") as Goat?
            }
        }

        when {
            // Allowing state loss lets the dismissal go through even if state was already saved.
            goat != null -> viewModel.setGoat(goat)
            else -> dismissAllowingStateLoss()   // Goat object must be supplied
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentGoatInfoBinding.inflate(inflater, container, false)

        // Closing through this button does not call dismissListener.
        binding.ivBtnGoBack.let { ClickBinder.bind(it) { dismiss() } }

        binding.rvInfo.apply {
            layoutManager = LinearLayoutManager(context)
            // The GoatInfoAdapter is rebuilt with every view, while the goatsPagingAdapter it
            // receives is the same instance each time.
            adapter = GoatInfoAdapter(goatsPagingAdapter).apply {
                listener = ShareAndClearListener(this@GoatInfoDialogFragment)
            }
        }

        // Bound to viewLifecycleOwner, so observers are removed with the view and attached again
        // when it is recreated.
        viewModel.goatLiveData.observe(viewLifecycleOwner, titleObserver)

        viewModel.clearing.observe(viewLifecycleOwner, loadingObserver)

        viewModel.clearResult.observe(viewLifecycleOwner, similarGoatsObserver)

        // combinedState is a raw LiveData in GoatInfoViewModel, so it is cast to the type
        // errorObserver expects.
        @Suppress("UNCHECKED_CAST")
        (viewModel.combinedState as LiveData<PagingData<Goat>>).observe(viewLifecycleOwner, errorObserver)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // goatsPagingAdapter lives as long as the fragment, so the RecyclerView must release it
        // before the binding is dropped.
        binding.rvInfo.adapter = null
        _binding = null
    }

    interface GoatSelectListener {
        fun onGoatSelected(goat: Goat)
    }

    /**
     * Called only from the success branch of similarGoatsObserver, just before the dialog closes.
     */
    interface DismissListener {
        fun onDismiss()
    }
}
