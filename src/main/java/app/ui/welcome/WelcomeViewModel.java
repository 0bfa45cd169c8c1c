package app.ui.welcome;

import androidx.lifecycle.ViewModel;

/**
 * Registered in FactoryModule; no screen asks for it.
 */
public final class WelcomeViewModel extends ViewModel {
}
