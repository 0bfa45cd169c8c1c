/*
 * Supplies Koin with a two-argument factory. Given a scope and a parameters holder, it returns a
 * new ApkCheckViewModel whose dependencies are looked up by type in that scope. The typed invoke
 * does the work, and the Object overload lets Koin call it through Function2.
 */
package app.di;

import android.app.Application;
import app.dialog.ApkCheckViewModel;
import app.billing.BillingController;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.AppRepository;
import repository.AuthRepository;
import repository.UserRepository;
import prefs.Preferences;
import org.koin.core.parameter.ParametersHolder;

/**
 * Koin definition that builds SplashActivity's ApkCheckViewModel from six dependencies, all resolved from the
 * same scope.
 */
public final class AccountViewModelDefinition extends Lambda implements Function2 {
    /**
     * One shared instance with no fields, so the same object can serve every resolution without
     * carrying state between them.
     */
    public static final AccountViewModelDefinition INSTANCE = new AccountViewModelDefinition();

    public AccountViewModelDefinition() {
        // The 2 tells the Kotlin Lambda base class that this function takes two arguments.
        super(2);
    }

    /**
     * Arguments are resolved left to right in constructor order, each by its class with no
     * qualifier and no parameters; the holder argument is not read.
     */
    public final ApkCheckViewModel invoke(Scope scope, ParametersHolder it) {
        return new ApkCheckViewModel((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (Preferences) scope.get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null), (AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (AppRepository) scope.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null), (BillingController) scope.get(Reflection.getOrCreateKotlinClass(BillingController.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
