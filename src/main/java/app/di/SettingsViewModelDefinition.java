package app.di;

import android.app.Application;
import app.assistant.fileviewer.FileUploadViewModel;
import repository.AIBrowserRepository;
import repository.FileRepository;

/**
 * Factory for the file upload view model; Application, file repository and AI browser repository
 * are passed in constructor order.
 */
public final class SettingsViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new FileUploadViewModel((Application) viewModel.a(null, ha.s_2.a(Application.class), null),
                (FileRepository) viewModel.a(null, ha.s_2.a(FileRepository.class), null),
                (AIBrowserRepository) viewModel.a(null, ha.s_2.a(AIBrowserRepository.class), null));
    }

    public SettingsViewModelDefinition() {
        super(2);
    }
}
