/*
 * Keeps the interests picker's state in one view model. Categories come from the goat repository
 * as paging data. The picked ids are first read once from the stored user on an IO thread. The
 * save posts the isSaving flag around the repository update and hands the update's Result to
 * saveResult.
 */
package app.interests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import plus.adaptive.bridelin.data.model.goat.GoatCategory
import plus.adaptive.goatchat.data.model.NewUser
import plus.adaptive.goatchat.data.model.User
import repository.GoatRepository
import repository.UserRepository

/**
 * State of the interests picker in the settings: the paged goat categories, the ids of the picked
 * ones (starting from the user's saved interests) and the save in progress with its result.
 */
class InterestsViewModel(
    goatRepository: GoatRepository,
    private val userRepository: UserRepository,
) : ViewModel() {
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a screen that observes again after a
     * configuration change reuses them instead of paging from the start.
     */
    val categories = goatRepository.liveData().cachedIn(viewModelScope)
    val selectedInterests = MutableLiveData<Set<String>>()
    /** True while a save runs; the screen keeps its save button disabled meanwhile. */
    val isSaving = MutableLiveData<Boolean>()
    val saveResult = MutableLiveData<Event<Result<User>>>()

    init {
        viewModelScope.launch {
            // A missing stored user or a null interests list gives an empty selection, so
            // selectedInterests is always set once this finishes.
            val interests = withContext(Dispatchers.IO) { userRepository.userDao.getUser() }?.interests.orEmpty()
            selectedInterests.value = interests.map(User.Interest::categoryId).toSet()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun toggleCategory(category: GoatCategory) {
        // Each toggle runs in its own coroutine in viewModelScope, so a pending toggle is
        // cancelled when the view model is cleared.
        viewModelScope.launch(block = ToggleCategoryCoroutine(this, category, null) as suspend CoroutineScope.() -> Unit)
    }

    fun saveInterests(categoryIds: List<String>) {
        viewModelScope.launch {
            isSaving.value = true
            // The Result is posted whether it holds a success or a failure, so the screen learns
            // of a failed save through saveResult.
            val result = userRepository.updateUser(NewUser(categoryIds))
            saveResult.value = Event(result)
            isSaving.value = false
        }
    }
}
