package app.syvevik;

import android.net.Uri;

import androidx.activity.o_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import core.Result;
import app.events.Event;
import repository.FileRepository;
import runtime.Intrinsics;

public final class GoatMessageImagesViewModel extends ViewModel {
    public final FileRepository repository;
    /**
     * Has no initial value, so observers receive nothing from it until the first download
     * finishes.
     */
    public final MutableLiveData<Event<Result<Uri>>> downloadResult;
    public final MutableLiveData<Boolean> isLoading;

    public final void downloadImage(String url) {
        Intrinsics.f(url, "url");
        // Nothing stops repeated or concurrent downloads; every call starts a new one.
        kotlinx.coroutines.g_2.b(o_2.p(this), null, 0, new GoatMessageImagesViewModel$downloadImage$1(this, url, null), 3);
    }

    public GoatMessageImagesViewModel(FileRepository fileRepository) {
        super();
        Intrinsics.f(fileRepository, "fileRepository");
        this.repository = fileRepository;
        // Starts as FALSE so observers see "not loading" before any download begins.
        Boolean initialValue = Boolean.FALSE;
        this.isLoading = new MutableLiveData<>(initialValue);
        this.downloadResult = new MutableLiveData<>();
    }
}
