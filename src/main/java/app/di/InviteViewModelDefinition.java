package app.di;

import app.assistant.fileviewer.FileViewerViewModel;
import repository.AIBrowserRepository;

/**
 * Factory building the file viewer view model from the resolved AI browser repository; parameters
 * are ignored.
 */
public final class InviteViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final InviteViewModelDefinition INSTANCE = new InviteViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new FileViewerViewModel((AIBrowserRepository) viewModel.a(null, ha.s_2.a(AIBrowserRepository.class), null));
    }

    public InviteViewModelDefinition() {
        super(2);
    }
}
