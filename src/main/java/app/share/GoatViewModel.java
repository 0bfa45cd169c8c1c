/*
 * Exposes the current user's goat from MyAIRepository as one LiveData, read once at construction,
 * so every observer of this view model shares that same instance.
 */
package app.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.goat.UserGoat;

import repository.MyAIRepository;

public final class GoatViewModel extends ViewModel {
    public final LiveData<UserGoat> goat;

    public GoatViewModel(MyAIRepository myAIRepository) {
        Intrinsics.checkNotNullParameter(myAIRepository, "myAIRepository");
        this.goat = myAIRepository.getCurrentUserGoat();
    }
}
