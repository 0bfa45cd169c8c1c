package app.di;

import app.feed.post.GsonProvider;
import app.network.api.UploadApi;

/**
 * Builds the upload API client on the shared HTTP client and Gson converter at the common base
 * URL.
 */
public final class ChatApiV4SingleDefinition extends ha.k_2 implements ga.p_2 {
    public static final ChatApiV4SingleDefinition INSTANCE = new ChatApiV4SingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ac.b_2 single = (ac.b_2) receiver;
        ta.v_2 client = (ta.v_2) single.a(null, ha.s_2.a(ta.v_2.class), null);
        ff.b0_2.b_2 builder = new ff.b0_2.b_2();
        builder.b("https://api.app.example/v1/");
        builder.d(client);
        g9.i_2 gson = GsonProvider.getGson();
        builder.a(new gf.a_2(gson));
        return (UploadApi) builder.c().b(UploadApi.class);
    }

    public ChatApiV4SingleDefinition() {
        super(2);
    }
}
