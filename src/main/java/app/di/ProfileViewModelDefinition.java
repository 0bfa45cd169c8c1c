package app.di;

import app.assistant.fileviewer.AIFileViewerViewModel;
import repository.AIBrowserRepository;

/**
 * Factory building the AI file viewer view model from the resolved AI browser repository.
 */
public final class ProfileViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new AIFileViewerViewModel((AIBrowserRepository) viewModel.a(null, ha.s_2.a(AIBrowserRepository.class), null));
    }

    public ProfileViewModelDefinition() {
        super(2);
    }
}
