/*
 * Turns the search text into a paged LiveData stream of goats. Each value set on query builds a
 * fresh Pager with its own KeyDataSourceFactory.
 */
package app.search2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingLiveData;

import repository.GoatRepository;
import repository.KeyDataSourceFactory;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Transformations;

public final class GoatSearchViewModel extends ViewModel {

    public final GoatRepository goatRepository;

    // Query live data that accepts search query
    public final MutableLiveData<String> query = new MutableLiveData<>("");

    // Results switched on each submitted query and cached in the view model scope
    public final LiveData results;

    public GoatSearchViewModel(GoatRepository goatRepository) {
        this.goatRepository = goatRepository;
        // switchMap drops the stream for the old query once a new one arrives. Because query
        // starts as "", a first result stream is built as soon as results is observed, before any
        // text is typed. Pages hold 20 items and start from a null key.
        this.results = PagingLiveData.cachedIn(
                Transformations.switchMap(query, searchQuery -> androidx.lifecycle.FlowLiveDataConversions.asLiveData(
                        new androidx.paging.Pager<>(new androidx.paging.PagingConfig(20), null, new KeyDataSourceFactory(this.goatRepository, searchQuery)).getFlow())),
                ViewModelKt.getViewModelScope(this));
    }
}
