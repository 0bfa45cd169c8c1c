/*
 * Holds dashboard state for the UI and starts nickname updates in the view model's coroutine
 * scope. That state is the current user goat taken from the my-AI repository, a loading flag that
 * starts at false, and an empty slot for a goat result.
 */
package app.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.Event;
import plus.adaptive.bridelin.data.model.goat.Goat;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.marketplace.billing.GCSubscriptionState;

import repository.GoatRepository;
import repository.MyAIRepository;

import kotlin.Result;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DashboardViewModel extends ViewModel {
  public final GoatRepository goatRepository;
  public final LiveData<UserGoat> userGoat;
  public final MutableLiveData<Event<Result<Goat>>> goatsResult = new MutableLiveData();

  public final MutableLiveData<Boolean> loading;

  /**
   * Creates dashboard view model with required dependencies.
   */
  public DashboardViewModel(GoatRepository goatRepository, MyAIRepository myAIRepository) {
    this.goatRepository = goatRepository;
    this.loading = new MutableLiveData(false);
    // Fetched once at construction, so observers see whatever this LiveData emits afterwards;
    // nothing here refreshes it.
    this.userGoat = myAIRepository.getCurrentUserGoat();
  }

  public void updateNickname(String nickname, GCSubscriptionState subscriptionState) {
    // The launched job is not kept, so each call starts its own coroutine at once; viewModelScope
    // cancels it when the view model is cleared.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> UpdateNicknameCoroutine.updateNickname(this, nickname, subscriptionState, continuation));
  }
}
