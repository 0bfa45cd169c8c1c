package plus.adaptive.goatchat.ui.settings.interests;



import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

import app.listeners.DispatchAdapter;

import app.interests.ToggleCategoryCoroutine;
import picker.UserInterestsPickerViewModel;

import app.interests2.ToggleCategoryInterest;
import app.interests2.UserInterestsPickerDialogFragment;
import app.interests2.UserInterestsPickerDialogViewModel;

import plus.adaptive.bridelin.data.model.goat.GoatCategory;

// Toggles the category's selection, forwards it to the listener's screen and refreshes the item
public final class CategoryToggleAction extends Lambda implements Function0 {
    public final UserInterestsAdapter adapter;
    public final GoatCategory category;
    public final UserInterestsAdapter.CategoryViewHolder holder;

    public CategoryToggleAction(UserInterestsAdapter userInterestsAdapter, GoatCategory goatCategory, UserInterestsAdapter.CategoryViewHolder categoryViewHolder) {
        super(0);
        this.adapter = userInterestsAdapter;
        this.category = goatCategory;
        this.holder = categoryViewHolder;
    }

    @Override
    public final Object invoke() {
        // The toggle changes the shared selection set before anything is notified, so the
        // listener's screen and the redraw below both see the new state.
        UserInterestsAdapter userInterestsAdapter = this.adapter;
        Set selectedIds = userInterestsAdapter.selectedIds;
        GoatCategory goatCategory = this.category;
        // The category's membership is flipped: a second tap on a selected id removes it again.
        if (selectedIds.contains(goatCategory.getId())) {
            selectedIds.remove(goatCategory.getId());
        } else {
            selectedIds.add(goatCategory.getId());
        }
        UserInterestsAdapter.SelectionListener selectionListener = userInterestsAdapter.listener;
        // The set is changed even with no listener attached; only the view model is not told.
        if (selectionListener != null) {
            // Only one listener type is handled here; its kind value chooses which screen it wraps
            // and so which target type the cast expects.
            DispatchAdapter dispatchAdapter = (DispatchAdapter) selectionListener;
            int kind = dispatchAdapter.kind;
            Object target = dispatchAdapter.target;
            // Kind 19 wraps the picker dialog, and every other kind is treated as the picker
            // fragment.
            switch (kind) {
                case 19:
                    UserInterestsPickerDialogFragment userInterestsPickerDialogFragment = (UserInterestsPickerDialogFragment) target;
                    int initialIndex = UserInterestsPickerDialogFragment.INITIAL_INDEX;
                    UserInterestsPickerDialogViewModel viewModel = userInterestsPickerDialogFragment.getViewModel();
                    // The toggle is sent to the dialog's view model as a coroutine in that view
                    // model's scope, so it runs on after this call returns.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleCategoryInterest(viewModel, goatCategory, null));
                    break;
                default:
                    UserInterestsPickerFragment userInterestsPickerFragment = (UserInterestsPickerFragment) target;
                    int defaultInt = UserInterestsPickerFragment.defaultInt;
                    UserInterestsPickerViewModel viewModel2 = userInterestsPickerFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleCategoryCoroutine(viewModel2, goatCategory, null));
                    break;
            }
        }
        // Only this holder is redrawn, with no adapter notify, so other items keep their current
        // look.
        this.holder.updateSelection(goatCategory.getId());
        return Unit.INSTANCE;
    }
}
