/*
 * Holds the settings screen's repositories and its observable state. The current user is taken
 * once from UserRepository at construction. Three flag-and-result pairs are provided for the
 * screen to observe; each flag starts false and each result starts with no value.
 */
package app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.Event;

import kotlin.Result;

import plus.adaptive.goatchat.data.model.User;

import repository.AuthRepository;
import repository.ChatRepository;
import repository.UserRepository;

public final class SettingsViewModel extends ViewModel {

    public final AuthRepository authRepository;
    public final ChatRepository chatRepository;
    public final UserRepository userRepository;

    /**
     * This is the repository's LiveData as returned; the view model does not map or copy it.
     */
    public final LiveData<User> user;
    public final MutableLiveData<Boolean> inProgress = new MutableLiveData<>(false);
    /**
     * These result holders have no initial value, so observers receive nothing until a result is
     * posted.
     */
    public final MutableLiveData<Event<Result<Object>>> inProgressResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Event<Result<Object>>> dialogResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successFlag = new MutableLiveData<>(false);
    public final MutableLiveData<Event<Result<Object>>> successResult = new MutableLiveData<>();

    public SettingsViewModel(AuthRepository authRepository, ChatRepository chatRepository,
                             UserRepository userRepository) {
        this.authRepository = authRepository;
        this.chatRepository = chatRepository;
        this.userRepository = userRepository;
        // This is read once, so later changes reach the screen only through the returned LiveData
        // itself.
        user = userRepository.getCurrentUser();
    }
}
