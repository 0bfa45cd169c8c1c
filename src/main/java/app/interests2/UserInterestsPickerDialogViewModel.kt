/*
 * Keeps the picker's state outside the dialog's view: a paged category stream, the selected
 * category ids, a saving flag and the save result wrapped in an Event. At creation it reads the
 * stored user on the IO dispatcher to seed the selection, and saveUserInterests sends the chosen
 * ids to the user repository.
 */
package app.interests2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import plus.adaptive.goatchat.data.model.NewUser
import plus.adaptive.goatchat.data.model.User
import repository.GoatRepository
import repository.UserRepository

internal class UserInterestsPickerDialogViewModel(
	goatRepository: GoatRepository,
	private val userRepository: UserRepository
) : ViewModel() {
    /**
     * cachedIn lets a recreated view observe the same pages again without a fresh load.
     */
    val categoriesFlow = goatRepository.liveData().cachedIn(viewModelScope)
    val selectedInterests = MutableLiveData<Set<String>>()
    val isSaving = MutableLiveData<Boolean>()
    val saveResult = MutableLiveData<Event<Result<User>>>()

    init {
        viewModelScope.launch {
            // A missing user or an empty interest list gives an empty selection.
            val interests = withContext(Dispatchers.IO) { userRepository.userDao.getUser() }?.interests.orEmpty()
            val ids = interests.map(User.Interest::categoryId).toSet()
            selectedInterests.value = ids
        }
    }

    fun saveUserInterests(categoryIds: List<String>) {
        viewModelScope.launch {
            isSaving.value = true
            val newUser = NewUser(categoryIds)
            val result = userRepository.updateUser(newUser)
            // The result is set before isSaving returns to false, so its observer runs while the
            // flag still reads true.
            saveResult.value = Event(result)
            isSaving.value = false
        }
    }
}
