/*
 * Exposes a paged list of goats that follows one filter, which holds either a goat type or a tag.
 * Setting the filter through either setter makes the goats stream build a new pager keyed by the
 * tag's id or the type's enum name. Each pager uses a page size of 20.
 */
package app.goatsbytag;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingLiveData;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.bridelin.data.model.goat.GoatAggregateSet;
import plus.adaptive.bridelin.data.model.goat.GoatSetTag;

import repository.GoatRepository;
import repository.ResourceDataSourceFactory;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Transformations;

public final class GoatFilterViewModel extends ViewModel {
    public final GoatRepository goatRepository;
    /**
     * Holds a GoatAggregateSet.Type or a GoatSetTag. It starts without a value, so goats emits
     * nothing until one of the setters runs.
     */
    public final MutableLiveData<Object> filter;
    public final LiveData goats;

    public GoatFilterViewModel(GoatRepository goatRepository) {
        Intrinsics.checkNotNullParameter(goatRepository, "goatRepository");
        this.goatRepository = goatRepository;
        MutableLiveData<Object> filter = new MutableLiveData<>();
        this.filter = filter;
        // Reloads the goats whenever a new type or tag is set as the filter
        this.goats = PagingLiveData.cachedIn(Transformations.switchMap(filter, value -> androidx.lifecycle.FlowLiveDataConversions.asLiveData(
                new androidx.paging.Pager<>(new androidx.paging.PagingConfig(20), null, new ResourceDataSourceFactory(this.goatRepository,
                        value instanceof GoatSetTag ? ((GoatSetTag) value).getId() : ((GoatAggregateSet.Type) value).name())).getFlow())), ViewModelKt.getViewModelScope(this));
    }

    /**
     * A null type goes down the enum branch of the mapping, where name() throws once the mapping
     * runs.
     */
    public final void setTypeFilter(GoatAggregateSet.Type type) {
        this.filter.setValue(type);
    }

    public final void setTagFilter(GoatSetTag tag) {
        this.filter.setValue(tag);
    }
}
