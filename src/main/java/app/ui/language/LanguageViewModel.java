package app.ui.language;

import androidx.lifecycle.ViewModel;

/**
 * Registered in FactoryModule; no screen asks for it.
 */
public final class LanguageViewModel extends ViewModel {
}
