package app.di;

import android.app.Application;
import app.billing.BillingController;
import functions.Function2;
import parameters.ParametersHolder;
import prefs.Preferences;
import repository.AuthRepository;
import repository.MyAIRepository;
import runtime.Lambda;
import runtime.Reflection;
import scope.Scope;
import subscription.SubscriptionViewModel;

/**
 * Builds a SubscriptionViewModel from five scoped dependencies: Application, AuthRepository,
 * MyAIRepository, Preferences and BillingController.
 */
public final class SubscriptionViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, SubscriptionViewModel> {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    public SubscriptionViewModelDefinition() {
        super(2);
    }

    @Override
    public final SubscriptionViewModel invoke(Scope viewModel, ParametersHolder it) {
        Application application = (Application) viewModel.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
        AuthRepository authRepository = (AuthRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
        MyAIRepository myAIRepository = (MyAIRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null);
        Preferences preferences = (Preferences) viewModel.get(null, Reflection.getOrCreateKotlinClass(Preferences.class), null);
        // The BillingController comes from the scope, so this view model uses the registered
        // instance rather than creating its own.
        BillingController billingController = (BillingController) viewModel.get(null, Reflection.getOrCreateKotlinClass(BillingController.class), null);
        // Arguments are passed in the same order they are resolved; every dependency must be
        // registered or creation fails.
        return new SubscriptionViewModel(application, authRepository, myAIRepository, preferences, billingController);
    }
}
