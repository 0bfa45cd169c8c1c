package app.di;

import android.app.Application;
import app.observers2.FileViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import repository.FileRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;

/**
 * Builds a FileViewModel from the Application and the FileRepository in scope.
 */
public final class FileViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, FileViewModel> {
    public static final FileViewModelDefinition INSTANCE = new FileViewModelDefinition();

    public FileViewModelDefinition() {
        super(2);
    }

    @Override
    public final FileViewModel invoke(Scope viewModel, ParametersHolder it) {
        // The Application is resolved from the scope rather than from a screen, so it outlives any
        // single view.
        Application application = (Application) viewModel.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
        FileRepository fileRepository = (FileRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(FileRepository.class), null);
        return new FileViewModel(application, fileRepository);
    }
}
