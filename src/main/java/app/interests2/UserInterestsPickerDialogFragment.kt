/*
 * Bottom-sheet dialog where the user picks interest categories from a paged grid and saves them.
 * The view model supplies paged categories, the current selection, a saving flag and a one-shot
 * save result, and the fragment observes each of these against the view lifecycle in onCreateView.
 * Taps on categories go to the view model through ToggleCategoryInterest. The continue button
 * requires at least three selected ids before it asks the view model to save. A successful save
 * dismisses the dialog and a failed one shows an error dialog, while the binding exists only
 * between onCreateView and onDestroyView.
 */
package app.interests2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.dialogs.FullBottomSheetDialog
import app.error.dialog.GenericErrorDialogFragment
import app.events.EventObserver
import app.interests.InterestsAdapter
import app.interests.LoadingAdapter
import androidx.lifecycle.viewModelScope
import app.text.onClick
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.adaptive.goatchat.R
import plus.adaptive.goatchat.data.model.User
import plus.adaptive.bridelin.data.model.goat.GoatCategory
import plus.adaptive.goatchat.databinding.DialogFragmentUserInterestsPickerBinding
import plus.adaptive.goatchat.ui.settings.interests.UserInterestsAdapter

internal class UserInterestsPickerDialogFragment : FullBottomSheetDialog() {
	private var binding: DialogFragmentUserInterestsPickerBinding? = null
	private val viewModel: UserInterestsPickerDialogViewModel by viewModel()
	/**
	 * First in the ConcatAdapter, ahead of the loaders and the category items.
	 */
	private val headerAdapter = InterestsAdapter()
	// A toggled category goes to the view model.
	@JvmField
	val interestsAdapter = UserInterestsAdapter().apply {
		listener = UserInterestsAdapter.SelectionListener { category ->
			viewModel.viewModelScope.launch {
				// This runs in the view model's scope, so a started toggle keeps going even if the
				// dialog's view is destroyed meanwhile.
				ToggleCategoryInterest(viewModel, category, null).invokeSuspend(Unit)
			}
		}
	}
	/**
	 * submitData suspends while this paging generation is active, so it runs in the view lifecycle
	 * scope and is cancelled with the view.
	 */
	private val categoriesPagingObserver = Observer<PagingData<GoatCategory>> { pagingData ->
		viewLifecycleOwner.lifecycleScope.launch {
			interestsAdapter.submitData(pagingData)
		}
	}
	// A changed selection replaces the adapter's and redraws it.
	private val interestsObserver = Observer<Set<String>> { set ->
		val selectedIds = interestsAdapter.selectedIds
		// The comparison skips the redraw when LiveData re-delivers an equal set, for example to a
		// recreated view; selectedIds is the adapter's own set and is mutated in place.
		if (set != selectedIds) {
			selectedIds.clear()
			selectedIds.addAll(set)
			interestsAdapter.refreshSelection()
		}
	}
	/**
	 * The value is ignored here; updateConfirmButton reads the current saving flag itself.
	 */
	private val loadingObserver = Observer<Boolean> { updateConfirmButton() }
	/**
	 * Each save result either dismisses the dialog or shows its error, through fold below.
	 */
	private val resultObserver = EventObserver<Result<User>> { it.fold() }

	override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
		binding = DialogFragmentUserInterestsPickerBinding.inflate(inflater, parent, false)
		binding!!.apply {
			header.setOnCloseClickListener { dismiss() }
			btnContinue.onClick {
				confirmSelection()
			}

			rvPicker.apply {
				// Three columns, with the span of each position taken from FirstItemSpanLookup.
				val layoutManager = GridLayoutManager(context, 3)
				layoutManager.spanSizeLookup = FirstItemSpanLookup()
				this.layoutManager = layoutManager

				val topLoading = LoadingAdapter()
				val bottomLoading = LoadingAdapter()
				// Rows appear in this order: header, top loader, categories, bottom loader.
				adapter = ConcatAdapter(headerAdapter, topLoading, interestsAdapter, bottomLoading)
				viewLifecycleOwner.lifecycleScope.launch {
					// PickerLoadStateCollector is this block's compiled body: it attaches the load-state listener.
					PickerLoadStateCollector(this@UserInterestsPickerDialogFragment, topLoading, bottomLoading, null).invokeSuspend(Unit)
				}
			}
		}

		// Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are
		// registered again if the view is recreated.
		with(viewModel) {
			categoriesFlow.observe(viewLifecycleOwner, categoriesPagingObserver)
			selectedInterests.observe(viewLifecycleOwner, interestsObserver)
			isSaving.observe(viewLifecycleOwner, loadingObserver)
			saveResult.observe(viewLifecycleOwner, resultObserver)
		}

		return binding!!.getRoot()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The adapter is detached before the binding is dropped, because the adapters are fields
		// that outlive the view.
		binding!!.rvPicker.adapter = null
		binding = null
	}

	private fun confirmSelection() {
		// A null selection, before the stored interests have loaded, counts as empty.
		val selected = viewModel.selectedInterests.value.orEmpty()

		// With two categories chosen the error dialog shows and nothing is saved; with three or
		// more the save starts.
		if (selected.size < 3) {
			val message = getString(R.string.err_user_interests_picker_min_num_to_pick)
			GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, message, null, 0).show(
				parentFragmentManager,
				GenericErrorDialogFragment::class.java.simpleName
			)
			return
		}

		// The outcome comes back through saveResult and resultObserver, not through a return
		// value.
		viewModel.saveUserInterests(selected.toList())
	}

	/**
	 * On failure the dialog stays open, and a null exception passes a null message to the error
	 * dialog.
	 */
	private fun Result<User>.fold() {
		if (isSuccess) {
			dismiss()
		} else {
			val error = exceptionOrNull()
			GenericErrorDialogFragment.GenericErrorDialogFactory.newInstance(null, error?.message, null, 0).show(
				parentFragmentManager,
				GenericErrorDialogFragment::class.java.simpleName
			)
		}
	}

	/**
	 * A null saving flag counts as not saving; for example, saving false with 12 categories
	 * enables the button, while saving true disables it whatever the count.
	 */
	fun updateConfirmButton() {
		val isSaving = viewModel.isSaving.value ?: false
		val hasCategories = interestsAdapter.itemCount > 0
		binding!!.btnContinue.isEnabled = !isSaving && hasCategories
	}
}
