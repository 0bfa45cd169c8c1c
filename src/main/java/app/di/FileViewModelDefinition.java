/*
 * Resolves two dependencies from the scope and returns a fresh ImageUploadViewModel per call; the
 * ParametersHolder is ignored.
 */
package app.di;

import android.app.Application;
import app.observers2.ImageUploadViewModel;
import repository.FileRepository;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Builds an ImageUploadViewModel from the Application and the FileRepository in scope.
 */
public final class FileViewModelDefinition extends Lambda<ImageUploadViewModel> implements Function2<Scope, ParametersHolder, ImageUploadViewModel> {
    /**
     * One stateless shared instance.
     */
    public static final FileViewModelDefinition INSTANCE = new FileViewModelDefinition();

    public FileViewModelDefinition() {
        super(2);
    }

    @Override
    public final ImageUploadViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Application is fetched as an ordinary binding, so the Koin setup must register it; a
        // missing binding throws here before FileRepository is looked up.
        Application application = (Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        FileRepository fileRepository = (FileRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null);
        return new ImageUploadViewModel(application, fileRepository);
    }
}
