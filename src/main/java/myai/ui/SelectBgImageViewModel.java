/*
 * Gives the background-image picker dialog the repository's current user goat as LiveData and
 * holds no other state.
 */
package myai.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.goat.UserGoat;

import repository.MyAIRepository;

public final class SelectBgImageViewModel extends ViewModel {
    public final LiveData<UserGoat> userGoat;

    public SelectBgImageViewModel(MyAIRepository myAIRepository) {
        Intrinsics.checkNotNullParameter(myAIRepository, "myAIRepository");
        // The repository is queried once, at construction; later changes arrive through the
        // LiveData itself.
        this.userGoat = myAIRepository.getCurrentUserGoat();
    }
}
