/*
 * Koin singleton definition for ChatApi, built the same way as the other Retrofit definitions: the
 * scope's OkHttpClient carries the calls, BaseUrls.resolve supplies the base URL, and
 * GsonProvider's Gson converts request and response bodies. The generated implementation is what
 * callers resolving ChatApi receive.
 */
package app.di;

import app.network.BaseUrls;
import app.feed.post.GsonProvider;
import app.network.api.ChatApi;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;

public final class ChatApiV3SingleDefinition extends Lambda implements Function2 {
    public static final ChatApiV3SingleDefinition INSTANCE = new ChatApiV3SingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        OkHttpClient client = (OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BaseUrls.resolve("https://api.app.example/v1/"));
        builder.client(client);
        Gson gson = GsonProvider.getGson();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // create returns a dynamic proxy whose methods map to the annotated endpoints of ChatApi;
        // the interface is validated when its methods are first used.
        return (ChatApi) builder.build().create(ChatApi.class);
    }

    public ChatApiV3SingleDefinition() {
        super(2);
    }
}
