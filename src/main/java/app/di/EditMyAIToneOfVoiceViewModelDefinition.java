/*
 * A stateless two-argument function that Koin calls to build the tone-of-voice view model; the
 * untyped bridge below casts its arguments and forwards them to the typed invoke.
 */
package app.di;

import tone.EditMyAIToneOfVoiceViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.MyAIRepository;
import org.koin.core.parameter.ParametersHolder;

/**
 * Koin definition that builds an EditMyAIToneOfVoiceViewModel with the MyAIRepository resolved
 * from the calling scope.
 */
public final class EditMyAIToneOfVoiceViewModelDefinition extends Lambda implements Function2 {
    /**
     * A single shared instance serves every registration because the function holds no state.
     */
    public static final EditMyAIToneOfVoiceViewModelDefinition INSTANCE = new EditMyAIToneOfVoiceViewModelDefinition();

    public EditMyAIToneOfVoiceViewModelDefinition() {
        // super(2) declares the two-argument arity to the Kotlin runtime.
        super(2);
    }

    /**
     * The parameters holder is not read; the only input is the MyAIRepository bound in the scope
     * by class, and every call returns a new view model.
     */
    public final EditMyAIToneOfVoiceViewModel invoke(Scope scope, ParametersHolder it) {
        return new EditMyAIToneOfVoiceViewModel((MyAIRepository) scope.get(Reflection.getOrCreateKotlinClass(MyAIRepository.class), null, null));
    }


    /**
     * Koin calls this untyped bridge, which casts both arguments and delegates to the typed
     * invoke; a wrong argument type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
