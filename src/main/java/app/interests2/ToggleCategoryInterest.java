/*
 * Toggles one category's id in the view model's set of selected interests, running as a coroutine
 * body. invokeSuspend reads the current set and copies it into a new mutable set. It adds or
 * removes the id, then stores the copy back through setValue, so the stored set is replaced rather
 * than changed in place.
 */
package app.interests2;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.bridelin.data.model.goat.GoatCategory;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.explore.goat.userprefs.UserInterestsPickerDialogViewModel$addGoatCategoryToUserInterests$1", f = "UserInterestsPickerDialogViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleCategoryInterest extends SuspendLambda implements Function2<Object, Object, Object> {
    // The category whose id is added or removed; create passes it on to each new instance.
    public final GoatCategory $category;
    public final UserInterestsPickerDialogViewModel this$0;

    public ToggleCategoryInterest(UserInterestsPickerDialogViewModel userInterestsPickerDialogViewModel, GoatCategory goatCategory, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userInterestsPickerDialogViewModel;
        this.$category = goatCategory;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        UserInterestsPickerDialogViewModel userInterestsPickerDialogViewModel = this.this$0;
        GoatCategory goatCategory = this.$category;
        return new ToggleCategoryInterest(userInterestsPickerDialogViewModel, goatCategory, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // create makes a new instance with the same view model and category, whose body then runs
        // once with Unit.
        ToggleCategoryInterest toggleCategoryInterest = (ToggleCategoryInterest) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        toggleCategoryInterest.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        UserInterestsPickerDialogViewModel userInterestsPickerDialogViewModel = this.this$0;
        Set<String> set = userInterestsPickerDialogViewModel.getSelectedInterests().getValue();
        // A null current value is treated as an empty set, so the first toggle yields a
        // one-element set.
        Set mutableSet = CollectionsKt.toMutableSet(set == null ? SetsKt.emptySet() : set);
        GoatCategory goatCategory = this.$category;
        // Toggle rule: with selection {a, b}, category id b gives {a}, while id c gives {a, b, c}.
        if (mutableSet.contains(goatCategory.getId())) {
            mutableSet.remove(goatCategory.getId());
        } else {
            mutableSet.add(goatCategory.getId());
        }
        userInterestsPickerDialogViewModel.getSelectedInterests().setValue(mutableSet);
        return Unit.INSTANCE;
    }
}
