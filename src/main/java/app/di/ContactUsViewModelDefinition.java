/*
 * Assembles a ContactUsViewModel from three scope lookups, the Application, an AppRepository and a
 * FileRepository, which are passed to the constructor in that order.
 */
package app.di;

import android.app.Application;
import contactus.ContactUsViewModel;
import repository.AppRepository;
import repository.FileRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ContactUsViewModelDefinition extends Lambda<ContactUsViewModel> implements Function2<Scope, ParametersHolder, ContactUsViewModel> {
    public static final ContactUsViewModelDefinition INSTANCE = new ContactUsViewModelDefinition();

    public ContactUsViewModelDefinition() {
        super(2);
    }

    @Override
    public final ContactUsViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Application is looked up like any other binding, so the Koin setup must have registered
        // it; otherwise this first get throws and the later lookups never run.
        Application application = (Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        AppRepository appRepository = (AppRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null);
        FileRepository fileRepository = (FileRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null);
        return new ContactUsViewModel(application, appRepository, fileRepository);
    }
}
