package app.imagegen;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.x0;

import java.util.List;

import app.events.Event;

import plus.adaptive.goatchat.data.model.image.ImageGenerationType;

import repository.MyAIRepository;

import x9.n;

/**
 * Holds the dialog state in LiveData so it survives view recreation.
 */
public final class GenerateImageViewModel extends x0 {

    public final i0_2<ImageGenerationType> imageTypeLiveData;

    public final i0_2<List<String>> imageUrlsLiveData;

    public final i0_2<Boolean> isLoadingLiveData;

    public final i0_2<Event<Throwable>> errorLiveData;

    public final MyAIRepository repository;

    public GenerateImageViewModel(MyAIRepository myAIRepository) {
        ha.j_2.f(myAIRepository, "myAIRepository");
        this.repository = myAIRepository;
        // Starts as COVER with an empty list and not loading, so observers get a defined value
        // from the first frame.
        this.imageTypeLiveData = new i0_2<>(ImageGenerationType.COVER);
        this.imageUrlsLiveData = new i0_2<>(n.a);
        this.isLoadingLiveData = new i0_2<>(Boolean.FALSE);
        this.errorLiveData = new i0_2<>();
    }

    /**
     * Posts on the main thread; a null type is not guarded here.
     */
    public final void setImageType(ImageGenerationType type) {
        this.imageTypeLiveData.k(type);
    }
}
