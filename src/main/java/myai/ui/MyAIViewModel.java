/*
 * Exposes the repository's current user goat as LiveData, together with a loading flag and a
 * result holder that screens can observe.
 */
package myai.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.Event;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.goat.UserGoat;

import repository.MyAIRepository;

public final class MyAIViewModel extends ViewModel {
    public final LiveData<UserGoat> userGoat;
    /**
     * Starts at false, so observers see a non-loading state before any work begins.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Holds no value until something is posted; each posted result is wrapped in an Event.
     */
    public final MutableLiveData<Event<Result<UserGoat>>> result = new MutableLiveData<>();
    public final MyAIRepository repository;

    public MyAIViewModel(MyAIRepository myAIRepository) {
        Intrinsics.checkNotNullParameter(myAIRepository, "myAIRepository");
        this.repository = myAIRepository;
        this.userGoat = myAIRepository.getCurrentUserGoat();
    }
}
