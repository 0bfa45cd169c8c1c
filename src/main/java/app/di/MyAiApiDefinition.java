/*
 * Wires the scope's OkHttpClient and a Gson converter into a new Retrofit builder on each call and
 * returns the generated MyAiApi implementation.
 */
package app.di;

import app.network.BaseUrls;
import app.network.api.MyAiApi;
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
 * Builds a MyAiApi client on the v1 base URL with the shared OkHttpClient and the Gson converter;
 * MyAIRepository depends on it.
 */
public final class MyAiApiDefinition extends Lambda<MyAiApi> implements Function2<Scope, ParametersHolder, MyAiApi> {
    public static final MyAiApiDefinition INSTANCE = new MyAiApiDefinition();

    public MyAiApiDefinition() {
        super(2);
    }

    @Override
    public final MyAiApi invoke(Scope single, ParametersHolder it) {
        OkHttpClient httpClient = (OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit requires the base URL path to end in '/', so whatever BaseUrls.resolve returns
        // must keep the slash or baseUrl throws IllegalArgumentException.
        retrofitBuilder.baseUrl(BaseUrls.resolve("https://api.assistant.example/v1/"));
        retrofitBuilder.client(httpClient);
        Gson json = GsonProvider.getGson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(json));
        // build fails with IllegalStateException if no base URL was set, so that step must stay
        // before it.
        Retrofit retrofit = retrofitBuilder.build();
        return (MyAiApi) retrofit.create(MyAiApi.class);
    }
}
