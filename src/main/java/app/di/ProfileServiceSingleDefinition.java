/*
 * Koin singleton definition that creates a FileChatRepository around the FileChatApi resolved from
 * the receiver Scope by class, without a qualifier. The definition parameters are ignored.
 */
package app.di;

import app.network.api.FileChatApi;
import repository.FileChatRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ProfileServiceSingleDefinition extends Lambda implements Function2 {
    public static final ProfileServiceSingleDefinition INSTANCE = new ProfileServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        // A missing FileChatApi binding makes this lookup fail, and the repository is never
        // created.
        return new FileChatRepository((FileChatApi) single.get(Reflection.getOrCreateKotlinClass(FileChatApi.class), null, null));
    }

    public ProfileServiceSingleDefinition() {
        super(2);
    }
}
