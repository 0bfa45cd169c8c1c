/*
 * Holds state for the MyAI editing screens: the current user goat comes straight from the
 * repository, loading starts as false, and userGoatResult stays empty until a result is posted.
 */
package app.myai.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.Event;

import kotlin.Result;

import plus.adaptive.bridelin.data.model.goat.UserGoat;

import repository.MyAIRepository;

public final class MyAIViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading;
    public final MyAIRepository myAIRepository;
    public final MutableLiveData<Event<Result<UserGoat>>> userGoatResult;
    public final LiveData<UserGoat> userGoat;

    public MyAIViewModel(MyAIRepository myAIRepository) {
        super();
        this.myAIRepository = myAIRepository;
        // Observers here see the same LiveData instance the repository exposes.
        this.userGoat = myAIRepository.getCurrentUserGoat();
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.userGoatResult = new MutableLiveData<>();
    }
}
