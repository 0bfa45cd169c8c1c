package app.di;

import nordetix.ChatViewModel;
import repository.ChatRepository;

/**
 * Factory building the chat view model from the resolved chat repository; parameters are ignored.
 */
public final class SearchViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new ChatViewModel((ChatRepository) viewModel.a(null, ha.s_2.a(ChatRepository.class), null));
    }

    public SearchViewModelDefinition() {
        super(2);
    }
}
