package app.assistant;

import androidx.activity.ViewModelSupport;
import androidx.activity.result.CachedLiveData;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.paging.FactoryInvocation;
import androidx.paging.PageFetcher;
import androidx.paging.PagingConfig;
import androidx.paging.SuspendingFactoryReference;
import androidx.paging.SuspendingPagingSourceFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import plus.adaptive.goatchat.data.model.goat.Goat;

import repository.AiBrowserDataSourceFactory;
import repository.ChatRepository;
import repository.GoatRepository;

/**
 * Holds the selected goat and a paged chat list, both kept across configuration changes by the
 * view model.
 */
public final class AIAssistantViewModel extends ViewModel {
    public final GoatRepository goatRepository;
    public final MutableLiveData<Goat> selectedGoat;
    public final CoroutineLiveData pagedChats;

    public AIAssistantViewModel(ChatRepository chatRepository, GoatRepository goatRepository) {
        super();
        Intrinsics.checkNotNullParameter(goatRepository, "goatRepository");
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        this.goatRepository = goatRepository;
        this.selectedGoat = new MutableLiveData<>();
        // Uses a default PagingConfig, so page size and prefetch come from the paging library
        // defaults.
        PagingConfig pagingConfig = new PagingConfig();
        AiBrowserDataSourceFactory chatDataSourceFactory = new AiBrowserDataSourceFactory(chatRepository);
        // Paged chat list, cached in the view model's scope
        this.pagedChats = CachedLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new PageFetcher<>((Object) chatDataSourceFactory instanceof SuspendingPagingSourceFactory ? new SuspendingFactoryReference(chatDataSourceFactory) : new FactoryInvocation(chatDataSourceFactory, null), null, pagingConfig).getFlow()),
                ViewModelSupport.getViewModelScope(this));
    }

    /**
     * Safe to call more than once: the coroutine only sets a goat when none is selected.
     */
    public final void initialize(Goat goat) {
        BuildersKt.launch(ViewModelSupport.getViewModelScope(this), null, 0, new ViewModelInitCoroutine(this, goat, null), 3);
    }
}
