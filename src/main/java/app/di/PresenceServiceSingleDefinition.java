package app.di;

import app.network.api.SupportApi;
import repository.AppRepository;

/**
 * Factory for the app repository, wrapping the resolved support API; parameters are ignored.
 */
public final class PresenceServiceSingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final PresenceServiceSingleDefinition INSTANCE = new PresenceServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        return new AppRepository((SupportApi) single.a(null, ha.s_2.a(SupportApi.class), null));
    }

    public PresenceServiceSingleDefinition() {
        super(2);
    }
}
