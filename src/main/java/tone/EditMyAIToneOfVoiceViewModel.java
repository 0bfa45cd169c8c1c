/*
 * Holds the observable state of the tone-of-voice editor: the fetched tones, the editable rows,
 * the user's current goat, two progress flags and Event-wrapped results. The constructor reads the
 * current goat from MyAIRepository and then at once starts fetchTonesCoroutine, passing it this
 * ViewModel. Because the fields are set before that launch, the coroutine never sees an unset
 * field.
 */
package tone;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.Event;

import java.util.List;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.data.model.myai.ToneOfVoice;

import repository.MyAIRepository;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Tone editing state; results are wrapped in Event so each is handled once.
 */
public final class EditMyAIToneOfVoiceViewModel extends ViewModel {

    /**
     * Public and final, so anything handed this ViewModel reaches the same repository that
     * userGoat came from.
     */
    public final MyAIRepository repository;

    /**
     * Holds a success list or a failure, wrapped in Event so an observer consumes it once; it has
     * no value until one is set.
     */
    public final MutableLiveData<Event<Result<List<ToneOfVoice>>>> tonesResult;

    /**
     * This is the repository's own LiveData object, not a wrapper, so changes posted there show up
     * here.
     */
    public final LiveData<UserGoat> userGoat;
    /**
     * Holds the editable ToneOfVoiceSetting rows; it has no value until one is set.
     */
    public final MutableLiveData<List<ToneOfVoiceSetting>> items;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> saving;
    /**
     * Holds a UserGoat or a failure, wrapped in Event like tonesResult; it has no value until one
     * is set.
     */
    public final MutableLiveData<Event<Result<UserGoat>>> goatResult;

    public EditMyAIToneOfVoiceViewModel(MyAIRepository myAIRepository) {

        super();

        // A null repository throws here, before any field is set.
        Intrinsics.checkNotNullParameter(myAIRepository, "myAIRepository");
        this.repository = myAIRepository;
        // Read only once; userGoat is final, so it always points to this same LiveData.
        this.userGoat = myAIRepository.getCurrentUserGoat();
        this.items = new MutableLiveData<>();
        // Loading and saving start false so observers get a defined value immediately.
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.tonesResult = new MutableLiveData<>();
        this.saving = new MutableLiveData<>(Boolean.FALSE);
        this.goatResult = new MutableLiveData<>();

        // Starts loading in the ViewModel's scope at construction, so the work is cancelled when
        // the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchTonesCoroutineKt.fetchTonesCoroutine(this, continuation));
    }
}
