/*
 * Holds the state of the screen for editing the user's AI profile: the profile from the
 * repository, the avatar URL, a saving flag and one-shot save results. The saveMyAI and uploadFile
 * extensions update this state.
 */
package app.assistant.editbio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.goat.UserGoat
import repository.FileRepository
import repository.MyAIRepository

class EditMyAIBioViewModel(
    application: Application,
    val myAIRepository: MyAIRepository,
    val fileRepository: FileRepository,
) : AndroidViewModel(application) {

    @JvmField
    val goat: LiveData<UserGoat> = myAIRepository.currentUserGoat
    @JvmField
    val avatarUrl = MutableLiveData<String?>()
    @JvmField
    val isSaving = MutableLiveData(false)
    @JvmField
    val saveResult = MutableLiveData<Event<Result<UserGoat?>>>()

    init {
        viewModelScope.launch {
            // An empty avatar URL is stored as null, so observers never get a blank string.
            avatarUrl.value = myAIRepository.getMyAI()?.avatarUrl?.takeIf { it.isNotEmpty() }
        }
    }
}
