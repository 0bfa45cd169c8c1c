package app.di;

import repository.AppRepository;
import review.AppReviewRewardViewModel;

/**
 * Factory building the app review reward view model from the resolved app repository.
 */
public final class FriendsViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final FriendsViewModelDefinition INSTANCE = new FriendsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new AppReviewRewardViewModel((AppRepository) viewModel.a(null, ha.s_2.a(AppRepository.class), null));
    }

    public FriendsViewModelDefinition() {
        super(2);
    }
}
