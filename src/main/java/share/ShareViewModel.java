/*
 * Holds the share screen's state across configuration changes: an image Uri, LiveData carrying
 * one-shot events of a Uri paired with the chosen option, a loading flag, and one-shot error
 * events.
 */
package share;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.events.Event;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ShareViewModel extends AndroidViewModel {

    public Uri imageUri;

    public final MutableLiveData<Event<Pair<Uri, ShareOption>>> uriResult = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public final MutableLiveData<Event<Throwable>> errorEvent = new MutableLiveData<>();

    public ShareViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
