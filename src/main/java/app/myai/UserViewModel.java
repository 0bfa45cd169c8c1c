/*
 * Exposes the repository's current-user LiveData to the UI. The LiveData is taken once at
 * construction, so every observer of one view model instance sees the same stream.
 */
package app.myai;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.data.model.User;

import repository.UserRepository;

public final class UserViewModel extends ViewModel {
    public final LiveData<User> user;

    public UserViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.user = userRepository.getCurrentUser();
    }
}
