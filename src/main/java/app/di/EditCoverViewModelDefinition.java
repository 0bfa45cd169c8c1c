package app.di;

import editcover.EditCoverViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.MyAIRepository;

/**
 * Koin definition that builds an EditCoverViewModel from the MyAIRepository resolved in the scope.
 */
public final class EditCoverViewModelDefinition extends Lambda implements Function2 {
    public static final EditCoverViewModelDefinition INSTANCE = new EditCoverViewModelDefinition();

    public EditCoverViewModelDefinition() {
        super(2);
    }

    public final EditCoverViewModel invoke(Scope scope, xb.a_2 it) {
        return new EditCoverViewModel((MyAIRepository) scope.a(null, Reflection.getOrCreateKotlinClass(MyAIRepository.class), null));
    }

    /**
     * Untyped bridge that Koin invokes; it forwards to the typed overload.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (xb.a_2) parameters);
    }
}
