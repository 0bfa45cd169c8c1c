/*
 * Turns a Retrofit builder into a FileChatApi implementation; the steps must end with build before
 * create, and the parameters holder is never read.
 */
package app.di;

import app.network.BaseUrls;
import app.network.api.FileChatApi;
import app.feed.post.GsonProvider;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Lambda;
import retrofit2.Retrofit;
import org.koin.core.scope.Scope;
import com.google.gson.Gson;

/**
 * Builds a FileChatApi client against the v1 base URL, reusing the shared OkHttpClient from the
 * scope and the shared Gson converter.
 */
public final class FileChatApiDefinition extends Lambda<FileChatApi> implements Function2<Scope, ParametersHolder, FileChatApi> {
    public static final FileChatApiDefinition INSTANCE = new FileChatApiDefinition();

    public FileChatApiDefinition() {
        super(2);
    }

    @Override
    public final FileChatApi invoke(Scope single, ParametersHolder it) {
        OkHttpClient httpClient = (OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit requires a base URL whose path ends in '/', so the value BaseUrls.resolve
        // returns must keep that slash or baseUrl throws.
        retrofitBuilder.baseUrl(BaseUrls.resolve("https://api.assistant.example/v1/"));
        retrofitBuilder.client(httpClient);
        Gson json = GsonProvider.getGson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(json));
        Retrofit retrofit = retrofitBuilder.build();
        // create returns a proxy that maps each interface method to an HTTP call through this
        // Retrofit's client and converter.
        return (FileChatApi) retrofit.create(FileChatApi.class);
    }
}
