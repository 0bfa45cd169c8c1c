/*
 * Holds the contact-us screen state as LiveData: the attached files, a loading flag and one-shot
 * result events, alongside the app and file repositories it receives. files starts as an empty
 * list and loading as false, so observers get a defined value as soon as they subscribe.
 */
package contactus;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.events.Event;

import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import repository.AppRepository;
import repository.FileRepository;

public final class ContactUsViewModel extends AndroidViewModel {
    public final AppRepository appRepository;
    public final FileRepository fileRepository;
    public final MutableLiveData<List<ContactUsFile>> files;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Event<Result<Object>>> events;

    public ContactUsViewModel(Application application, AppRepository appRepository, FileRepository fileRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
        this.appRepository = appRepository;
        this.fileRepository = fileRepository;
        // The empty list is the starting state before any file is attached, so readers of files
        // never see null at first.
        this.files = new MutableLiveData<List<ContactUsFile>>((List) CollectionsKt.emptyList());
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        // Events has no initial value; each result is wrapped in an Event so it is handled once.
        this.events = new MutableLiveData<>();
    }
}
