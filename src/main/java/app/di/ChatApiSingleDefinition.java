package app.di;

import app.feed.post.GsonProvider;
import app.network.api.SupportApi;

/**
 * Builds the support API client on the shared HTTP client and Gson converter, against the common
 * base URL.
 */
public final class ChatApiSingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final ChatApiSingleDefinition INSTANCE = new ChatApiSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        ta.v_2 client = (ta.v_2) single.a(null, ha.s_2.a(ta.v_2.class), null);
        ff.b0_2.b_2 builder = new ff.b0_2.b_2();
        // Base URL ends in a slash so relative endpoint paths resolve beneath v1.
        builder.b("https://api.app.example/v1/");
        builder.d(client);
        g9.i_2 gson = GsonProvider.getGson();
        builder.a(new gf.a_2(gson));
        return (SupportApi) builder.c().b(SupportApi.class);
    }

    public ChatApiSingleDefinition() {
        super(2);
    }
}
