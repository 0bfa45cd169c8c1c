package app.interests;

import aa.d_2;

import ca.e_2;
import ca.h_2;

import ga.p_2;

import j5.a_2;

import java.util.Set;

import kotlinx.coroutines.d0_2;

import plus.adaptive.goatchat.data.model.goat.GoatCategory;

import w9.i_2;

import x9.l_2;

/**
 * Adds the category to the selected ids if it is absent, or removes it if present.
 */
@e_2(c = "plus.adaptive.goatchat.ui.settings.interests.UserInterestsPickerViewModel$addGoatCategoryToUserInterests$1", f = "UserInterestsPickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleCategoryCoroutine extends h_2 implements p_2 {
    public final GoatCategory $category;
    public final UserInterestsPickerViewModel this$0;

    public ToggleCategoryCoroutine(UserInterestsPickerViewModel userInterestsPickerViewModel, GoatCategory goatCategory, d_2<? super ToggleCategoryCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = userInterestsPickerViewModel;
        this.$category = goatCategory;
    }

    @Override
    public final d_2<i_2> a(Object obj, d_2<?> continuation) {
        return (d_2<i_2>) (d_2) new ToggleCategoryCoroutine(this.this$0, this.$category, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleCategoryCoroutine) (Object) a((d0_2) obj, (d_2) obj2)).k(i_2.a);
    }

    @Override
    public final Object k(Object obj) {
        a_2.C(obj);
        Set set = (Set) this.this$0.selectedCategoryIds.d();
        if (set == null) {
            // When no selection exists yet, the set starts out empty.
            set = x9.p_2.a;
        }
        // Toggles the category in a mutable copy of the selected ids
        Set ids = l_2.B0(set);
        if (ids.contains(this.$category.getId())) {
            ids.remove(this.$category.getId());
        } else {
            ids.add(this.$category.getId());
        }
        // Publishes the new set. Toggling the same id twice brings back the original selection.
        this.this$0.selectedCategoryIds.k(ids);
        return i_2.a;
    }
}
