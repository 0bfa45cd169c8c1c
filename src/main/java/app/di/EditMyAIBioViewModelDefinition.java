/*
 * Builds an EditMyAIBioViewModel: invoke looks up the Application, a MyAIRepository and a
 * FileRepository, then passes them to the constructor in that same order.
 */
package app.di;

import android.app.Application;
import app.assistant.editbio.EditMyAIBioViewModel;
import repository.FileRepository;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class EditMyAIBioViewModelDefinition extends Lambda<EditMyAIBioViewModel> implements Function2<Scope, ParametersHolder, EditMyAIBioViewModel> {
    /**
     * Single stateless instance used for every resolution.
     */
    public static final EditMyAIBioViewModelDefinition INSTANCE = new EditMyAIBioViewModelDefinition();

    public EditMyAIBioViewModelDefinition() {
        super(2);
    }

    @Override
    public final EditMyAIBioViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Lookups run one after another, so a missing binding for an earlier type throws before
        // the later ones are tried.
        Application application = (Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        FileRepository fileRepository = (FileRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null);
        return new EditMyAIBioViewModel(application, myAIRepository, fileRepository);
    }
}
