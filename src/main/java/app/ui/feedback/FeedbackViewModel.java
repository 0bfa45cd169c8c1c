package app.ui.feedback;

import androidx.lifecycle.ViewModel;

/**
 * Registered in FactoryModule; no screen asks for it.
 */
public final class FeedbackViewModel extends ViewModel {
}
