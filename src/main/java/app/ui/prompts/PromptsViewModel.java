package app.ui.prompts;

import androidx.lifecycle.ViewModel;

/**
 * Registered in FactoryModule; no screen asks for it.
 */
public final class PromptsViewModel extends ViewModel {
}
