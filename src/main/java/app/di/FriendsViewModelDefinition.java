/*
 * Koin definition for AppReviewRewardViewModel. It looks up AppRepository in the receiver Scope,
 * such as the one PresenceServiceSingleDefinition builds from SupportApi, and passes it to the
 * view model.
 */
package app.di;

import repository.AppRepository;
import review.AppReviewRewardViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class FriendsViewModelDefinition extends Lambda implements Function2 {
    public static final FriendsViewModelDefinition INSTANCE = new FriendsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new AppReviewRewardViewModel((AppRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public FriendsViewModelDefinition() {
        super(2);
    }
}
