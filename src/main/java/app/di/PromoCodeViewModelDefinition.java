/*
 * A Koin factory function that resolves the UserRepository bound in the given scope and wraps it
 * in a new PromoCodeViewModel on each call, ignoring the parameters holder.
 */
package app.di;

import repository.UserRepository;
import viewmodel.PromoCodeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the promo code screen's view model from the UserRepository in scope.
 */
public final class PromoCodeViewModelDefinition extends Lambda<PromoCodeViewModel> implements Function2<Scope, ParametersHolder, PromoCodeViewModel> {
    /**
     * One shared instance is enough because the function has no state.
     */
    public static final PromoCodeViewModelDefinition INSTANCE = new PromoCodeViewModelDefinition();

    public PromoCodeViewModelDefinition() {
        // super(2) declares that invoke takes the scope and the parameters.
        super(2);
    }

    @Override
    public final PromoCodeViewModel invoke(Scope viewModel, ParametersHolder it) {
        // The lookup is by class only, so the default UserRepository binding is used.
        return new PromoCodeViewModel((UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
