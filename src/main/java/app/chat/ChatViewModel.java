/*
 * Holds the chat screen's state: the current user and user goat from the repositories, the
 * selected tab starting at CHATS, two paged message streams, and loading and error holders.
 * Favorite changes run as coroutines on the ViewModel's scope, so they are cancelled when the
 * ViewModel is cleared.
 */
package app.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.bridelin.data.model.goat.UserGoat;
import plus.adaptive.bridelin.data.model.myai.MyAIFeed;

import repository.ConfigDataSourceFactory;
import repository.FeedRepository;
import repository.MyAIRepository;
import repository.SettingsDataSourceFactory;
import repository.UserRepository;

public final class ChatViewModel extends ViewModel {
    public final MutableLiveData<FeedTab> chatTab;
    public final MutableLiveData<Integer> errorCode;
    public final MutableLiveData<String> errorMessage;
    public final FeedRepository feedRepository;
    public final LiveData goatMessages;
    public final MutableLiveData<Boolean> isLoading;
    public Job loadJob;
    public final MyAIRepository myAIRepository;
    public final LiveData<UserGoat> userGoat;
    public final LiveData userMessages;
    public final LiveData<User> user;
    public final UserRepository userRepository;

    public ChatViewModel(UserRepository userRepository, MyAIRepository myAIRepository, FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(myAIRepository, "myAIRepository");
        Intrinsics.checkNotNullParameter(feedRepository, "feedRepository");
        this.userRepository = userRepository;
        this.myAIRepository = myAIRepository;
        this.feedRepository = feedRepository;
        this.user = userRepository.getCurrentUser();
        this.userGoat = myAIRepository.getCurrentUserGoat();
        this.chatTab = new MutableLiveData<>(FeedTab.CHATS);
        // Page size 20; with the other PagingConfig defaults, the first load asks for 60 items and
        // the next page is fetched when 20 items remain.
        PagingConfig config = new PagingConfig(20);
        SettingsDataSourceFactory settingsDataSourceFactory = new SettingsDataSourceFactory(myAIRepository);
        // cachedIn keeps loaded pages in viewModelScope, so an observer that subscribes again,
        // such as a recreated screen, receives them without a new load from the factory.
        this.userMessages = PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager<>(config, null, settingsDataSourceFactory).getFlow()), ViewModelKt.getViewModelScope(this));
        PagingConfig config2 = new PagingConfig(20);
        ConfigDataSourceFactory configDataSourceFactory = new ConfigDataSourceFactory(myAIRepository);
        // The goat stream is built the same way but from ConfigDataSourceFactory, with its own
        // page cache.
        this.goatMessages = PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager<>(config2, null, configDataSourceFactory).getFlow()), ViewModelKt.getViewModelScope(this));
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.errorCode = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }

    /**
     * setValue must be called on the main thread, and active observers of chatTab receive the new
     * tab during this call.
     */
    public final void selectTab(FeedTab tab) {
        this.chatTab.setValue(tab);
    }

    /**
     * Launched without waiting; the work runs in AddPostToFavorite, so the caller gets no result
     * or error here.
     */
    public final void addPostToFavorite(MyAIFeed.Post post) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AddPostToFavorite(this, post).execute(continuation));
    }

    /**
     * Mirror of addPostToFavorite using RemovePostFromFavorite; each call starts its own
     * coroutine, and nothing here orders one call against another.
     */
    public final void removePostFromFavorite(MyAIFeed.Post post) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new RemovePostFromFavorite(this, post).execute(continuation));
    }
}
