/*
 * Holds the state of the message images screen: a file repository, a loading flag that starts as
 * false, and an initially empty LiveData for one-shot download results. downloadImage rejects a
 * null URL and hands the actual work to saveImageToGallery.
 */
package app.messageimages;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Result;
import app.events.Event;
import repository.FileRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GoatMessageImagesViewModel extends ViewModel {
    public final FileRepository repository;
    public final MutableLiveData<Event<Result<Uri>>> downloadResult;
    public final MutableLiveData<Boolean> isLoading;

    public final void downloadImage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Passing this gives that function the public repository, isLoading and downloadResult
        // fields.
        SaveImageToGalleryCoroutineKt.saveImageToGallery(this, url);
    }

    public GoatMessageImagesViewModel(FileRepository fileRepository) {
        super();
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
        this.repository = fileRepository;
        Boolean initialValue = Boolean.FALSE;
        this.isLoading = new MutableLiveData<>(initialValue);
        this.downloadResult = new MutableLiveData<>();
    }
}
