/*
 * Koin factory producing a FileChatViewModel. The Function2 overload casts the scope and
 * parameters, and the typed invoke resolves FileChatRepository by class and hands it to the
 * constructor.
 */
package app.di;

import app.chat.filechat.FileChatViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.FileChatRepository;
import org.koin.core.parameter.ParametersHolder;

public final class FileChatViewModelDefinition extends Lambda implements Function2 {
    public static final FileChatViewModelDefinition INSTANCE = new FileChatViewModelDefinition();

    public FileChatViewModelDefinition() {
        super(2);
    }

    /**
     * Lookup uses no qualifier, so the unqualified FileChatRepository definition in the scope is
     * the one used.
     */
    public final FileChatViewModel invoke(Scope scope, ParametersHolder it) {
        return new FileChatViewModel((FileChatRepository) scope.get(Reflection.getOrCreateKotlinClass(FileChatRepository.class), null, null));
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
