package contactus;

import android.app.Application;

import androidx.lifecycle.b_2;
import androidx.lifecycle.i0_2;

import app.events.Event;

import java.util.List;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import repository.AppRepository;
import repository.FileRepository;

/**
 * Holds contact-form state: attached files, a loading flag and one-shot action results.
 */
public final class ContactUsViewModel extends b_2 {
    public final AppRepository appRepository;
    public final FileRepository fileRepository;
    public final i0_2<List<ContactUsFile>> files;
    public final i0_2<Boolean> loading;
    public final i0_2<Event<Result<Object>>> actions;

    public ContactUsViewModel(Application application, AppRepository appRepository, FileRepository fileRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
        this.appRepository = appRepository;
        this.fileRepository = fileRepository;
        // Files start as an empty list, never null, so observers can read the size at once.
        this.files = new i0_2<List<ContactUsFile>>((List) EmptyList.INSTANCE);
        // Loading starts false, so no progress shows before any request.
        this.loading = new i0_2<>(Boolean.FALSE);
        // Actions has no initial value; each result is wrapped in an Event so it is handled once.
        this.actions = new i0_2<>();
    }
}
