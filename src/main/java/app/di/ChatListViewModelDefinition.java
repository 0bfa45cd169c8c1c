package app.di;

import repository.AIBrowserRepository;
import ui.aibrowser.BrowserViewModel;

/**
 * Factory building the browser view model from the resolved AI browser repository; parameters are
 * ignored.
 */
public final class ChatListViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final ChatListViewModelDefinition INSTANCE = new ChatListViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new BrowserViewModel((AIBrowserRepository) viewModel.a(null, ha.s_2.a(AIBrowserRepository.class), null));
    }

    public ChatListViewModelDefinition() {
        super(2);
    }
}
