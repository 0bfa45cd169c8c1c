package app.di;

import app.share.GoatViewModel;
import repository.MyAIRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Factory building the goat view model (the user's own goat) from the resolved MyAI repository;
 * parameters are ignored.
 */
public final class GoatViewModelDefinition extends Lambda implements Function2 {
    public static final GoatViewModelDefinition INSTANCE = new GoatViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope viewModel = (Scope) receiver;
        return new GoatViewModel((MyAIRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }

    public GoatViewModelDefinition() {
        super(2);
    }
}
