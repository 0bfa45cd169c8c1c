package app.di;

import app.network.BaseUrls;
import app.network.api.FeedApi;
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
 * Builds a FeedApi client on the v1 base URL, sharing the OkHttpClient and the Gson converter with
 * the other API definitions.
 */
public final class FeedApiDefinition extends Lambda<FeedApi> implements Function2<Scope, ParametersHolder, FeedApi> {
    public static final FeedApiDefinition INSTANCE = new FeedApiDefinition();

    public FeedApiDefinition() {
        super(2);
    }

    @Override
    public final FeedApi invoke(Scope single, ParametersHolder it) {
        OkHttpClient httpClient = (OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(BaseUrls.resolve("https://api.assistant.example/v1/"));
        // Using the scoped OkHttpClient keeps its settings common to every API built here.
        retrofitBuilder.client(httpClient);
        Gson json = GsonProvider.getGson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(json));
        Retrofit retrofit = retrofitBuilder.build();
        return (FeedApi) retrofit.create(FeedApi.class);
    }
}
