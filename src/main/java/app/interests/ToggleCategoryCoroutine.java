/*
 * Suspend lambda that toggles one category's id in the view model's selected interests: an id that
 * is present is removed, and an absent one is added. It reads the current set and treats a missing
 * value as empty. It then edits a mutable copy and publishes that copy, so the previous set object
 * is never changed in place.
 */
package app.interests;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import plus.adaptive.bridelin.data.model.goat.GoatCategory;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

@DebugMetadata(c = "plus.adaptive.goatchat.ui.settings.interests.UserInterestsPickerViewModel$addGoatCategoryToUserInterests$1", f = "UserInterestsPickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleCategoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoatCategory $category;
    public final InterestsViewModel this$0;

    public ToggleCategoryCoroutine(InterestsViewModel interestsViewModel, GoatCategory goatCategory, Continuation<? super ToggleCategoryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = interestsViewModel;
        this.$category = goatCategory;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToggleCategoryCoroutine(this.this$0, this.$category, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleCategoryCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast expects the LiveData to hold either a Set of ids or null.
        Set set = (Set) this.this$0.getSelectedInterests().getValue();
        if (set == null) {
            set = SetsKt.emptySet();
        }
        // Toggles the category in a mutable copy of the selected ids
        Set ids = CollectionsKt.toMutableSet(set);
        // Example: with {a, b} selected, category b gives {a}, and category c gives {a, b, c}.
        if (ids.contains(this.$category.getId())) {
            ids.remove(this.$category.getId());
        } else {
            ids.add(this.$category.getId());
        }
        // LiveData.setValue must run on the main thread, so this coroutine has to be started
        // there.
        this.this$0.getSelectedInterests().setValue(ids);
        return Unit.INSTANCE;
    }
}
