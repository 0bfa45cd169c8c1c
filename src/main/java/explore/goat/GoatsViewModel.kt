/*
 * Builds two Pager flows at construction and turns them into the LiveData that the goats page
 * observes. The remaining fields are plain MutableLiveData that hold the aggregate set, its
 * loading flag, its wrapped result and the refresh request.
 */
package explore.goat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.events.Event
import app.paging.GoatSetTagsPagingSource
import app.paging.RecentGoatsPagingSource
import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet
import plus.adaptive.bridelin.data.model.goat.GoatSetTag
import plus.adaptive.bridelin.data.model.goat.RecentGoat
import repository.DatabaseDataSourceFactory
import repository.GoatRepository
import repository.SessionDataSourceFactory
import repository.UserRepository

/**
 * State of the goats page of the explore tab: the recent goats and the tag sets as paged lists,
 * and the aggregate set (fetched by fetchGoatAggregateSet) with its loading flag and result.
 */
class GoatsViewModel(
    val repository: GoatRepository,
    val userRepository: UserRepository,
) : ViewModel() {
    val recentGoats: LiveData<PagingData<RecentGoat>> =
        Pager(PagingConfig(pageSize = 20)) {
            SessionDataSourceFactory(repository).invoke() as RecentGoatsPagingSource
        }.flow.asLiveData().cachedIn(viewModelScope)

    val goatTags: LiveData<PagingData<GoatSetTag>> =
        Pager(PagingConfig(pageSize = 20)) {
            DatabaseDataSourceFactory(repository).invoke() as GoatSetTagsPagingSource
        }.flow.asLiveData().cachedIn(viewModelScope)

    val goatAggregate = MutableLiveData<GoatAggregateSet>()
    val loading = MutableLiveData<Boolean>()
    val aggregateSetResult = MutableLiveData<Event<Result<GoatAggregateSet>>>()
    /** True asks the page to reload every section; false only ends the pull-to-refresh spinner. */
    val refreshing = MutableLiveData<Boolean>()

    init {
        // The fragment fetches the aggregate set only on refresh, so the first one is fetched here.
        fetchGoatAggregateSet()
    }
}
