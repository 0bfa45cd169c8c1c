package app.search2;

import androidx.activity.o_2;
import androidx.activity.result.l_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i_2;

import app.assistant.CallbackDispatcher;

import repository.GoatRepository;

/**
 * Holds the search query and the paged results derived from it.
 */
public final class GoatSearchViewModel extends ViewModel {

    public final GoatRepository goatRepository;

    // Query live data that accepts search query
    public final MutableLiveData<String> query = new MutableLiveData<>("");

    // Results switched on each submitted query and cached in the view model scope
    public final i_2 results = l_2.g(
            o_2.t(query, new CallbackDispatcher(20, this)),
            o_2.p(this));

    public GoatSearchViewModel(GoatRepository goatRepository) {
        this.goatRepository = goatRepository;
    }
}
