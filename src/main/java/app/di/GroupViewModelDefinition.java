package app.di;

import app.chat3.BrideLinViewModel;
import repository.ChatRepository;
import repository.FeedRepository;
import repository.GoatRepository;

/**
 * Factory for the goat chat view model; goat, chat and feed repositories are passed in that
 * constructor order.
 */
public final class GroupViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final GroupViewModelDefinition INSTANCE = new GroupViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new BrideLinViewModel((GoatRepository) viewModel.a(null, ha.s_2.a(GoatRepository.class), null),
                (ChatRepository) viewModel.a(null, ha.s_2.a(ChatRepository.class), null),
                (FeedRepository) viewModel.a(null, ha.s_2.a(FeedRepository.class), null));
    }

    public GroupViewModelDefinition() {
        super(2);
    }
}
