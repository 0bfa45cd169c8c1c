package app.search2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingLiveData;

import app.assistant.CallbackDispatcher;

import repository.GoatRepository;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Transformations;

/**
 * Holds the search query and the paged results derived from it.
 */
public final class GoatSearchViewModel extends ViewModel {

    public final GoatRepository goatRepository;

    // Query live data that accepts search query
    public final MutableLiveData<String> query = new MutableLiveData<>("");

    // Results switched on each submitted query and cached in the view model scope
    public final LiveData results = PagingLiveData.cachedIn(
            Transformations.switchMap(query, new CallbackDispatcher(20, this)),
            ViewModelKt.getViewModelScope(this));

    public GoatSearchViewModel(GoatRepository goatRepository) {
        this.goatRepository = goatRepository;
    }
}
