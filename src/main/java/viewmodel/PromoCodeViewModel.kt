/*
 * Exposes the user and promo data of UserRepository as LiveData, and turns each applyPromoCode
 * call into a one-time Event on stateLiveData.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch
import plus.adaptive.goatchat.data.model.User
import repository.UserRepository

/**
 * State of the promo code screen (PromoCodeFragment, its only caller): the user with their own code,
 * and the outcome of each applied code. Built by app/di's PromoCodeViewModelDefinition.
 */
class PromoCodeViewModel(private val userRepository: UserRepository) : ViewModel() {
    /** The cached user; the screen shows, copies and shares its promo code. */
    val userLiveData: LiveData<User> = userRepository.currentUser

    /** While observed, the user is fetched again, so the cached user (and their code) is current. */
    val promoLiveData: LiveData<User.Promo?> = liveData { emit(userRepository.fetchUser().getOrNull()?.promo) }

    /** The outcome of each applied code, delivered once. */
    val stateLiveData = MutableLiveData<Event<Result<Any>>>()

    /**
     * The code is passed on unchanged, so an empty or repeated code still reaches the repository.
     * Its Result, success or failure, is what stateLiveData carries.
     */
    fun applyPromoCode(code: String) {
        // Each call launches its own coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared. Nothing here orders calls made close together. viewModelScope runs
        // on the main thread, so setting value directly is allowed.
        viewModelScope.launch { stateLiveData.value = Event(userRepository.applyPromoCode(code)) }
    }
}
