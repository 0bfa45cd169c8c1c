package app.di;

import app.network.api.FileChatApi;
import repository.FileChatRepository;

/**
 * Factory for the file chat repository, wrapping the resolved file chat API; parameters are
 * ignored.
 */
public final class ProfileServiceSingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final ProfileServiceSingleDefinition INSTANCE = new ProfileServiceSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        return new FileChatRepository((FileChatApi) single.a(null, ha.s_2.a(FileChatApi.class), null));
    }

    public ProfileServiceSingleDefinition() {
        super(2);
    }
}
