package app.ui.paywall;

import androidx.lifecycle.ViewModel;

/**
 * Registered in FactoryModule; no screen asks for it.
 */
public final class PaywallViewModel extends ViewModel {
}
