/*
 * Exposes the confirmation screen's state as LiveData and refreshes the user once when created.
 * The two read-only streams come from the repositories, so a fetch or a confirmed send that
 * updates the repository's user reaches the screen without this class copying anything. The flags
 * and the result are written here and by sendEmail.
 */
package myaiemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.goat.UserGoat
import plus.adaptive.goatchat.data.model.User
import repository.MyAIRepository
import repository.UserRepository

/**
 * The e-mail confirmation screen's state. MyAIEmailConfirmationFragment is the only caller:
 * it shows the user's My AI in the app bar, the user's e-mail and whether it is verified, and sends
 * the address through [sendEmail] (SendEmailContinuation.kt). Built by app/di's
 * MyAIEmailConfirmationViewModelDefinition (in MyAIUserViewModelDefinition.2.java).
 */
class MyAIEmailConfirmationViewModel(
    myAIRepository: MyAIRepository,
    @JvmField val userRepository: UserRepository
) : ViewModel() {
    /** The user's My AI (the fragment binds the app bar's avatar and name from it). */
    @JvmField
    val sendEmailState: LiveData<UserGoat> = myAIRepository.currentUserGoat

    /** The cached user; its e-mail and isVerified choose the header and the button text. */
    @JvmField
    val user: LiveData<User> = userRepository.currentUser

    /**
     * True while the user is fetched again from the server to learn whether the e-mail has been
     * confirmed since the cached copy (the field is disabled meanwhile, as the answer rewrites it).
     */
    @JvmField
    val isVerifying = MutableLiveData(false)

    /** True while a send is on its way. */
    @JvmField
    val isLoading = MutableLiveData(false)

    /** The outcome of each send, delivered once. */
    @JvmField
    val result = MutableLiveData<Event<Result<Any?>>>()

    init {
        // The launch runs once per ViewModel, so a rotation does not fetch again. viewModelScope
        // works on the main thread, which setting value requires, and it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            isVerifying.value = true
            userRepository.fetchUser()
            isVerifying.value = false
        }
    }
}
