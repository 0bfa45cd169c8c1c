/*
 * ViewModel with no state; it accepts the browser repository but keeps no reference to it.
 */
package ui.aibrowser;

import androidx.lifecycle.ViewModel;

import repository.AIBrowserRepository;

public final class BrowserViewModel extends ViewModel {

    public BrowserViewModel(AIBrowserRepository browserRepository) {
        super();
    }
}
