/*
 * Saves edits to the user's goat by sending the new data under the current goat's id. Loading is
 * set true around the repository call, and the result is stored as an Event.
 */
package ui.myai.edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.bridelin.data.model.goat.UserGoat
import repository.MyAIRepository

class EditMyAIInstructionsViewModel(
    app: Application,
    private val repository: MyAIRepository
) : AndroidViewModel(app) {

    private val currentGoat      = MutableLiveData<UserGoat>()
    private val loading          = MutableLiveData<Boolean>()
    private val result           = MutableLiveData<Event<Result<Any?>>>()

    fun saveMyAI(goat: NewUserGoat) = viewModelScope.launch {
        // With no current goat there is no id to update, so the save is skipped and loading is
        // left untouched.
        val existingGoat = currentGoat.value ?: return@launch

        loading.value = true

        result.value = Event(repository.updateMyAI(existingGoat.id, goat))

        loading.value = false
    }
}
