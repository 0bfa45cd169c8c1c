/*
 * Backs the screen for editing the user's AI documents. On creation it loads the AI from the
 * repository to fill the document file list. saveMyAI sends an update for the goat the repository
 * currently holds and posts the result as an event.
 */
package ui.myai.docs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.goat.IUserGoat
import plus.adaptive.bridelin.data.model.goat.NewUserGoat
import plus.adaptive.bridelin.data.model.goat.UserGoat
import repository.MyAIRepository

class EditMyAIDocsViewModel(private val myAIRepository: MyAIRepository) : ViewModel() {

    /** Current [UserGoat] held by the repository. */
    val myGoat: LiveData<UserGoat> = myAIRepository.currentUserGoat

    @JvmField
    val docFiles: MutableLiveData<List<IUserGoat.IFile>> = MutableLiveData(emptyList())

    val loading = MutableLiveData(false)

    val saveResult = MutableLiveData<Event<Result<UserGoat>>?>()

    init {
        viewModelScope.launch {
            val myAI = myAIRepository.getMyAI()
            // A null AI or null wrapper list gives an empty list; otherwise each wrapper is
            // unwrapped to its file.
            docFiles.value = myAI?.docFileWrappers?.map { it.file } ?: emptyList()
        }
    }

    fun saveMyAI(userGoat: NewUserGoat) {
        viewModelScope.launch {
            // If no current goat is known yet, the call does nothing, and the loading flag is not
            // set.
            val existingGoat = myGoat.value ?: return@launch
            loading.value = true
            val saveResultValue = myAIRepository.updateMyAI(existingGoat.id, userGoat)
            saveResult.value = Event(saveResultValue)
            loading.value = false
        }
    }
}
