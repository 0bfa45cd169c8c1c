/*
 * Koin definition for BrowserViewModel2, built the same way as the BrowserViewModel definition.
 * The AIBrowserRepository is fetched from the receiver Scope and passed to the constructor, and
 * the parameters argument goes unused.
 */
package app.di;

import repository.AIBrowserRepository;
import ui.aibrowser.BrowserViewModel2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ContactsViewModelDefinition extends Lambda implements Function2 {
    public static final ContactsViewModelDefinition INSTANCE = new ContactsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new BrowserViewModel2((AIBrowserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AIBrowserRepository.class), null, null));
    }

    public ContactsViewModelDefinition() {
        super(2);
    }
}
