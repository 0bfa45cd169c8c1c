/*
 * Koin singleton definition that creates a Retrofit implementation of SupportApi. It resolves the
 * OkHttpClient from the receiver Scope, sets the base URL returned by BaseUrls.resolve, and uses
 * the Gson from GsonProvider for JSON conversion. The proxy Retrofit creates is returned to Koin
 * as the SupportApi binding.
 */
package app.di;

import app.network.BaseUrls;
import app.feed.post.GsonProvider;
import app.network.api.SupportApi;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;

public final class ChatApiSingleDefinition extends Lambda implements Function2 {
    public static final ChatApiSingleDefinition INSTANCE = new ChatApiSingleDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        OkHttpClient client = (OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder builder = new Retrofit.Builder();
        // The literal ends with '/', which Retrofit requires of a base URL that has a path, so
        // relative endpoint paths resolve beneath it.
        builder.baseUrl(BaseUrls.resolve("https://api.app.example/v1/"));
        builder.client(client);
        Gson gson = GsonProvider.getGson();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        return (SupportApi) builder.build().create(SupportApi.class);
    }

    public ChatApiSingleDefinition() {
        super(2);
    }
}
