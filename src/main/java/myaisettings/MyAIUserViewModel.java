/*
 * Hands the UI the current user's LiveData, fetched once from MyAIRepository when the ViewModel is
 * built and never replaced.
 */
package myaisettings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import plus.adaptive.bridelin.data.model.goat.UserGoat;

import repository.MyAIRepository;

public final class MyAIUserViewModel extends ViewModel {
    public final LiveData<UserGoat> user;

    public MyAIUserViewModel(MyAIRepository myAIRepository) {
        super();
        this.user = myAIRepository.getCurrentUserGoat();
    }
}
