package app.di;

import app.feed.FeedViewModel;
import repository.FeedRepository;

/**
 * Factory building the feed view model from the resolved feed repository; parameters are ignored.
 */
public final class FeedViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final FeedViewModelDefinition INSTANCE = new FeedViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new FeedViewModel((FeedRepository) viewModel.a(null, ha.s_2.a(FeedRepository.class), null));
    }

    public FeedViewModelDefinition() {
        super(2);
    }
}
