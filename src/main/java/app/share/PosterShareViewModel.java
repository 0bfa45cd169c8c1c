package app.share;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.i0_2;

import app.events.Event;

import internal.Intrinsics;

import plus.adaptive.goatchat.data.model.User;
import plus.adaptive.goatchat.data.model.goat.UserGoat;

import repository.MyAIRepository;
import repository.UserRepository;

import share.ShareOption;

import stdlib.Pair;

/**
 * Holds the data for the poster share dialog. user and goat are shared repository streams; the
 * other three are owned here and emit one-shot events or state.
 */
public final class PosterShareViewModel extends AndroidViewModel {
    public Uri lastUri;
    public final LiveData<User> user;
    public final LiveData<UserGoat> goat;
    public final i0_2<Event<Pair<Uri, ShareOption>>> shareRequests;
    /**
     * Drives the share progress state in the dialog. It has no value until something is posted.
     */
    public final i0_2<Boolean> loading;
    public final i0_2<Event<Throwable>> errors;

    public PosterShareViewModel(Application application, UserRepository userRepository, MyAIRepository myAIRepository) {
        super(application);
        Intrinsics.f(application, "application");
        Intrinsics.f(userRepository, "userRepository");
        Intrinsics.f(myAIRepository, "myAIRepository");
        this.user = userRepository.currentUser;
        this.goat = myAIRepository.currentUserGoat;
        this.shareRequests = new i0_2<>();
        this.loading = new i0_2<>();
        this.errors = new i0_2<>();
    }

    public final LiveData<UserGoat> getGoat() {
        return this.goat;
    }
}
