/*
 * Holds the state of the image generation dialog in LiveData: the image type, the current list of
 * generated URLs, a loading flag and one-shot error events. The fragment writes the type and
 * observes all four; generation code that receives this model fills in the rest.
 */
package app.imagegen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.events.Event;

import plus.adaptive.bridelin.data.model.image.ImageGenerationType;

import repository.MyAIRepository;

import kotlin.collections.EmptyList;

public final class GenerateImageViewModel extends ViewModel {

    public final MutableLiveData<ImageGenerationType> imageTypeLiveData;

    public final MutableLiveData<List<String>> imageUrlsLiveData;

    public final MutableLiveData<Boolean> isLoadingLiveData;

    public final MutableLiveData<Event<Throwable>> errorLiveData;

    public final MyAIRepository repository;

    public GenerateImageViewModel(MyAIRepository myAIRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myAIRepository, "myAIRepository");
        this.repository = myAIRepository;
        // Starts at COVER, with an empty list and not loading, so observers get a usable first
        // value; errorLiveData starts empty and delivers nothing until set.
        this.imageTypeLiveData = new MutableLiveData<>(ImageGenerationType.COVER);
        this.imageUrlsLiveData = new MutableLiveData<>(EmptyList.INSTANCE);
        this.isLoadingLiveData = new MutableLiveData<>(Boolean.FALSE);
        this.errorLiveData = new MutableLiveData<>();
    }

    /**
     * setValue must run on the main thread and notifies active observers at once.
     */
    public final void setImageType(ImageGenerationType type) {
        this.imageTypeLiveData.setValue(type);
    }
}
