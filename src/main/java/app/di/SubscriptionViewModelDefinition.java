/*
 * Assembles a SubscriptionViewModel from five dependencies resolved by type from the scope: the
 * Application, an AuthRepository, a MyAIRepository, the Preferences and a BillingController. The
 * parameters holder is not read, and each call returns a new view model.
 */
package app.di;

import android.app.Application;
import app.billing.BillingController;
import prefs.Preferences;
import repository.AuthRepository;
import repository.MyAIRepository;
import app.billing2.SubscriptionViewModel;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class SubscriptionViewModelDefinition extends Lambda<SubscriptionViewModel> implements Function2<Scope, ParametersHolder, SubscriptionViewModel> {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    public SubscriptionViewModelDefinition() {
        super(2);
    }

    @Override
    public final SubscriptionViewModel invoke(Scope viewModel, ParametersHolder it) {
        // Lookups run top to bottom, so the first unbound type stops the chain with a Koin
        // exception and the later ones are never resolved.
        Application application = (Application) viewModel.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        AuthRepository authRepository = (AuthRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null);
        Preferences preferences = (Preferences) viewModel.get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
        BillingController billingController = (BillingController) viewModel.get(Reflection.getOrCreateKotlinClass(BillingController.class), null, null);
        // Arguments follow the lookup order, which matches the constructor's parameter order.
        return new SubscriptionViewModel(application, authRepository, myAIRepository, preferences, billingController);
    }
}
