/*
 * Backs a chat design editor: goat mirrors the repository's current user goat, chatBgImageUrl is
 * loaded once at creation, and saveMyAIChatCoroutine writes isSaving, saveResult and the refreshed
 * URL.
 */
package chatdesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.goat.UserGoat
import repository.MyAIRepository

class EditMyAIChatDesignViewModel(
    val myAIRepository: MyAIRepository
) : ViewModel() {
    val goat: LiveData<UserGoat> = myAIRepository.currentUserGoat
    val chatBgImageUrl = MutableLiveData<String?>()
    val isSaving = MutableLiveData(false)
    val saveResult = MutableLiveData<Event<Result<UserGoat>>>()

    init {
        viewModelScope.launch {
            val userGoat = myAIRepository.getMyAI()
            // Empty URLs become null, so observers see one state for no background.
            chatBgImageUrl.value = userGoat?.chatBgImageUrl?.takeIf { it.isNotEmpty() }
        }
    }

}
