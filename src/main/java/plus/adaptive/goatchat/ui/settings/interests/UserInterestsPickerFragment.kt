/*
 * Shows a three-column grid of paged interest categories that the user toggles, and saves the
 * selection through InterestsViewModel. Taps go to the view model, and its selectedInterests is
 * copied back into the adapter's selectedIds, so the view model owns the selection. The binding
 * exists only between onCreateView and onDestroyView, and every observer is tied to
 * viewLifecycleOwner. Saving needs at least three picks, and a result without an exception closes
 * the screen.
 */
package plus.adaptive.goatchat.ui.settings.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.dialogs.BaseFragment
import plus.adaptive.goatchat.databinding.FragmentUserInterestsPickerBinding
import app.text.ClickBinder
import app.error.dialog.GenericErrorDialogFragment
import app.events.EventObserver
import app.interests.HeaderSpanSizeLookup
import app.interests.InterestsAdapter
import app.interests.InterestsViewModel
import app.interests.PickerSetupCoroutine
import app.interests.LoadingAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.data.model.User
import plus.adaptive.bridelin.data.model.goat.GoatCategory
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UserInterestsPickerFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code using binding!! must run only
     * while the view exists.
     */
    private var binding: FragmentUserInterestsPickerBinding? = null

    /**
     * Resolved through Koin on first access, not when the fragment is constructed.
     */
    private val viewModel: InterestsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<InterestsViewModel>()
    }

    private val headerAdapter = InterestsAdapter()

    @JvmField
    val categoriesAdapter = UserInterestsAdapter().apply {
        listener = UserInterestsAdapter.SelectionListener { category: GoatCategory -> viewModel.toggleCategory(category) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentUserInterestsPickerBinding.inflate(inflater, container, false).also {
            binding = it
            it.initBinding()
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped so the RecyclerView stops holding
        // these adapters, which are fragment fields and outlive the view.
        binding!!.rvPicker.adapter = null
        binding = null
    }

    private fun FragmentUserInterestsPickerBinding.initBinding() {
        ClickBinder.bind(ivBtnGoBack) { this@UserInterestsPickerFragment.findNavController().popBackStack() }
        ClickBinder.bind(btnSave) {
            val selectedItems = viewModel.selectedInterests.value.orEmpty()
            when {
                // For example, two picks show the minimum-count error dialog, while three or more
                // are saved as a list.
                selectedItems.size < 3 -> GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(
                        getString(R.string.err_user_interests_picker_min_num_to_pick), null, null, 6
                    ).show(parentFragmentManager, GenericErrorDialogFragment::class.simpleName)
                else -> viewModel.saveInterests(selectedItems.toList())
            }
        }

        // Three spans per row; the lookup decides how many spans each item takes.
        val layoutManager = GridLayoutManager(rvPicker.context, 3)
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup()
        rvPicker.layoutManager = layoutManager
        val headerLoadingAdapter = LoadingAdapter()
        val footerLoadingAdapter = LoadingAdapter()
        // This order is the on-screen order: header, top loading row, categories, bottom loading
        // row.
        rvPicker.adapter = ConcatAdapter(headerAdapter, headerLoadingAdapter, categoriesAdapter, footerLoadingAdapter)

        // Loading rows before and after the categories follow the paging load states
        // (PickerSetupCoroutine: the top one while the list is empty, the bottom one after that)
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(
            block = PickerSetupCoroutine(this@UserInterestsPickerFragment, headerLoadingAdapter, footerLoadingAdapter, null)
                as suspend CoroutineScope.() -> Unit
        )

        // The observer fields below are initialized when the fragment is constructed, so they
        // already exist when initBinding registers them here.
        viewModel.categories.observe(viewLifecycleOwner, categoriesPagingObserver)
        viewModel.selectedInterests.observe(viewLifecycleOwner, selectedInterestsObserver)
        viewModel.isSaving.observe(viewLifecycleOwner, isSavingObserver)
        viewModel.saveResult.observe(viewLifecycleOwner, errorObserver)
    }

    fun updateSaveButtonState() {
        // A null isSaving counts as not saving, and itemCount counts the categories the adapter
        // currently holds.
        val isSaving = viewModel.isSaving.value ?: false
        val hasCategories = categoriesAdapter.itemCount > 0
        // Enabled only when isSaving is false and at least one category is loaded.
        binding!!.btnSave.isEnabled = !isSaving && hasCategories
    }

    private val categoriesPagingObserver = Observer<PagingData<GoatCategory>> { pagingData ->
        viewLifecycleOwner.lifecycleScope.launch {
            categoriesAdapter.submitData(pagingData)
        }
    }

    private val selectedInterestsObserver = Observer<Set<String>> { selected ->
        // The grid shows the view model's selection.
        val selectedIds = categoriesAdapter.selectedIds as MutableSet<Any?>
        // Set equality skips a needless refresh; for example, selected {a, b} against {a} clears
        // the set, refills it with a and b, and refreshes.
        if (selected != selectedIds) {
            selectedIds.clear()
            selectedIds.addAll(selected)
            categoriesAdapter.refreshSelection()
        }
        updateSaveButtonState()
    }

    private val isSavingObserver = Observer<Boolean> {
        updateSaveButtonState()
    }

    private val errorObserver = EventObserver<Result<User>> { result ->
        when (val error = result.exceptionOrNull()) {
            null -> {
                // success
                findNavController().popBackStack()
            }
            else -> GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, error.message, null, 5).show(parentFragmentManager, GenericErrorDialogFragment::class.simpleName)
        }
    }
}
