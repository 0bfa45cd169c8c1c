package app.di;

import android.app.Application;
import contactus.ContactUsViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.AppRepository;
import repository.FileRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a ContactUsViewModel from the Application, the AppRepository and the FileRepository in
 * scope.
 */
public final class ContactUsViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, ContactUsViewModel> {
    public static final ContactUsViewModelDefinition INSTANCE = new ContactUsViewModelDefinition();

    public ContactUsViewModelDefinition() {
        super(2);
    }

    @Override
    public final ContactUsViewModel invoke(Scope viewModel, ParametersHolder it) {
        Application application = (Application) viewModel.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
        AppRepository appRepository = (AppRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(AppRepository.class), null);
        FileRepository fileRepository = (FileRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(FileRepository.class), null);
        // Arguments go in the order application, app repository, file repository, matching the
        // constructor.
        return new ContactUsViewModel(application, appRepository, fileRepository);
    }
}
