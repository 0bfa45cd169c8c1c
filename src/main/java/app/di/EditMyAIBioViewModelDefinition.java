package app.di;

import android.app.Application;
import app.assistant.editbio.EditMyAIBioViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.FileRepository;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds an EditMyAIBioViewModel from the Application, the MyAIRepository and the FileRepository
 * in scope.
 */
public final class EditMyAIBioViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, EditMyAIBioViewModel> {
    public static final EditMyAIBioViewModelDefinition INSTANCE = new EditMyAIBioViewModelDefinition();

    public EditMyAIBioViewModelDefinition() {
        super(2);
    }

    @Override
    public final EditMyAIBioViewModel invoke(Scope viewModel, ParametersHolder it) {
        Application application = (Application) viewModel.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        FileRepository fileRepository = (FileRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(FileRepository.class), null);
        // Arguments go in the order application, MyAI repository, file repository, matching
        // resolution order.
        return new EditMyAIBioViewModel(application, myAIRepository, fileRepository);
    }
}
