/*
 * Exposes the user's goat from the repository and a cover image URL, which is loaded once at
 * creation. Alongside them sit the saving flag and the result that SaveMyAICoverTask sets.
 */
package editcover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.Event
import kotlinx.coroutines.launch
import plus.adaptive.bridelin.data.model.goat.UserGoat
import repository.MyAIRepository

class EditMyAICoverViewModel(
    val repository: MyAIRepository,
) : ViewModel() {

    val goat: LiveData<UserGoat> = repository.currentUserGoat
    val coverImageUrl = MutableLiveData<String?>().also {
        viewModelScope.launch {
            val myAI = repository.getMyAI()
            // An empty or missing URL becomes null, the same rule SaveMyAICoverTask uses.
            val url = if (myAI?.coverImageUrl.isNullOrEmpty()) null else myAI?.coverImageUrl
            it.value = url
        }
    }
    val saving = MutableLiveData(false)
    val saveResult = MutableLiveData<Event<Result<UserGoat>>>()
}
