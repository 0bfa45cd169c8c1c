/*
 * Acts as the click callback for one category item. It flips the category's id in the adapter's
 * shared selected-id set, tells the adapter's listener if one is attached, and then redraws that
 * item's selected look. The holder's redraw reads the same set, so the set has to be changed
 * before updateSelection runs.
 */
package plus.adaptive.goatchat.ui.settings.interests;



import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;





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
        UserInterestsAdapter userInterestsAdapter = this.adapter;
        Set selectedIds = userInterestsAdapter.selectedIds;
        GoatCategory goatCategory = this.category;
        // Membership decides the direction: an id already in the set is removed and any other id
        // is added, so two clicks leave the set as it started.
        if (selectedIds.contains(goatCategory.getId())) {
            selectedIds.remove(goatCategory.getId());
        } else {
            selectedIds.add(goatCategory.getId());
        }
        UserInterestsAdapter.SelectionListener selectionListener = userInterestsAdapter.listener;
        if (selectionListener != null) {
            // The screen that owns the adapter hands the toggle to its view model.
            selectionListener.onCategoryToggled(goatCategory);
        }
        this.holder.updateSelection(goatCategory.getId());
        return Unit.INSTANCE;
    }
}
