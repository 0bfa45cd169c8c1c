package app.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x0;

import h1.r2_2;
import h1.u1_2;
import h1.v1_2;
import h1.w1_2;
import h1.z0_2;

import ha.Intrinsics;

import kotlinx.coroutines.e1_2;

import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.goatchat.data.model.goat.UserGoat;

import repository.ConfigDataSourceFactory;
import repository.FeedRepository;
import repository.MyAIRepository;
import repository.SettingsDataSourceFactory;
import repository.UserRepository;

/**
 * Holds the chat screen's state. The user and goat streams come straight from the repositories,
 * while the two message lists are built here as paged streams scoped to this view model.
 */
public final class ChatViewModel extends x0 {
    public final androidx.lifecycle.i0_2<FeedTab> chatTab;
    public final androidx.lifecycle.i0_2<Integer> errorCode;
    public final androidx.lifecycle.i0_2<String> errorMessage;
    public final FeedRepository feedRepository;
    public final androidx.lifecycle.i_2 goatMessages;
    public final androidx.lifecycle.i0_2<Boolean> isLoading;
    public e1_2 loadJob;
    public final MyAIRepository myAIRepository;
    public final LiveData<UserGoat> userGoat;
    public final androidx.lifecycle.i_2 userMessages;
    public final LiveData<User> user;
    public final UserRepository userRepository;

    public ChatViewModel(UserRepository userRepository, MyAIRepository myAIRepository, FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(myAIRepository, "myAIRepository");
        Intrinsics.checkNotNullParameter(feedRepository, "feedRepository");
        this.userRepository = userRepository;
        this.myAIRepository = myAIRepository;
        this.feedRepository = feedRepository;
        this.user = userRepository.currentUser;
        this.userGoat = myAIRepository.currentUserGoat;
        // The screen starts on the chats tab until something posts a different tab.
        this.chatTab = new androidx.lifecycle.i0_2<>(FeedTab.CHATS);
        w1_2 config = new w1_2();
        SettingsDataSourceFactory settingsDataSourceFactory = new SettingsDataSourceFactory(myAIRepository);
        // The factory's type decides which wrapper the pager source gets. The same check is
        // repeated for the goat message stream below.
        boolean z = (Object) settingsDataSourceFactory instanceof r2_2;
        // The paged stream is cached in this view model's scope, so it can be collected again
        // after a configuration change without starting a new load. Each of the two lists gets its
        // own new config object.
        this.userMessages = androidx.activity.result.l_2.g(androidx.lifecycle.n.d(new z0_2<>(z ? new u1_2(settingsDataSourceFactory) : new v1_2(settingsDataSourceFactory, null), null, config).f), androidx.activity.o_2.p(this));
        w1_2 config2 = new w1_2();
        ConfigDataSourceFactory configDataSourceFactory = new ConfigDataSourceFactory(myAIRepository);
        boolean z2 = (Object) configDataSourceFactory instanceof r2_2;
        this.goatMessages = androidx.activity.result.l_2.g(androidx.lifecycle.n.d(new z0_2<>(z2 ? new u1_2(configDataSourceFactory) : new v1_2(configDataSourceFactory, null), null, config2).f), androidx.activity.o_2.p(this));
        // Loading starts as false. The error code and message start with no value, so observers
        // see nothing until an error is posted.
        this.isLoading = new androidx.lifecycle.i0_2<>(Boolean.FALSE);
        this.errorCode = new androidx.lifecycle.i0_2<>();
        this.errorMessage = new androidx.lifecycle.i0_2<>();
    }
}
