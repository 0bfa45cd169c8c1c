/*
 * Holds the state behind the poster share dialog: the current user and the current user's goat,
 * read from their repositories, plus three LiveData channels for share requests, loading state and
 * errors. The dialog reads lastUri to reuse an image that has already been written.
 */
package app.share;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.events.Event;

import kotlin.jvm.internal.Intrinsics;

import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.bridelin.data.model.goat.UserGoat;

import repository.MyAIRepository;
import repository.UserRepository;

import share.ShareOption;

import kotlin.Pair;

public final class PosterShareViewModel extends AndroidViewModel {
    public Uri lastUri;
    public final LiveData<User> user;
    public final LiveData<UserGoat> goat;
    public final MutableLiveData<Event<Pair<Uri, ShareOption>>> shareRequests;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Event<Throwable>> errors;

    public PosterShareViewModel(Application application, UserRepository userRepository, MyAIRepository myAIRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(myAIRepository, "myAIRepository");
        this.user = userRepository.getCurrentUser();
        this.goat = myAIRepository.getCurrentUserGoat();
        this.shareRequests = new MutableLiveData<>();
        // It starts with no value, so the dialog's loading observer is not called until something
        // is set. A posted null would fail when that observer unboxes it.
        this.loading = new MutableLiveData<>();
        this.errors = new MutableLiveData<>();
    }

    public final LiveData<UserGoat> getGoat() {
        return this.goat;
    }
}
