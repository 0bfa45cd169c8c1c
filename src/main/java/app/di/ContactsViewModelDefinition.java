package app.di;

import repository.AIBrowserRepository;
import ui.aibrowser.BrowserViewModel2;

/**
 * Factory building the second browser view model from the resolved AI browser repository;
 * parameters are ignored.
 */
public final class ContactsViewModelDefinition extends ha.k_2 implements ga.p_2 {
    public static final ContactsViewModelDefinition INSTANCE = new ContactsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 viewModel = (ac.b_2) receiver;
        return new BrowserViewModel2((AIBrowserRepository) viewModel.a(null, ha.s_2.a(AIBrowserRepository.class), null));
    }

    public ContactsViewModelDefinition() {
        super(2);
    }
}
