package app.di;

import app.goat.ui.NordeTixViewModel;
import repository.ChatRepository;
import repository.GoatRepository;

/**
 * Factory for the goat info view model; chat repository comes first, then goat repository.
 */
public final class MessageViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final MessageViewModelDefinition INSTANCE = new MessageViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new NordeTixViewModel((ChatRepository) viewModel.a(null, ha.s_2.a(ChatRepository.class), null),
                (GoatRepository) viewModel.a(null, ha.s_2.a(GoatRepository.class), null));
    }

    public MessageViewModelDefinition() {
        super(2);
    }
}
