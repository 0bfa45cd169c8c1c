/*
 * Creates the AppLaunchApi client for Koin: invoke takes the OkHttpClient from the scope, sets the
 * base URL and a Gson converter on a Retrofit builder, then lets Retrofit generate the interface
 * implementation. Each call builds a new Retrofit instance.
 */
package app.di;

import app.network.BaseUrls;
import app.network.api.AppLaunchApi;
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

public final class AppLaunchApiDefinition extends Lambda<AppLaunchApi> implements Function2<Scope, ParametersHolder, AppLaunchApi> {
    public static final AppLaunchApiDefinition INSTANCE = new AppLaunchApiDefinition();

    public AppLaunchApiDefinition() {
        super(2);
    }

    @Override
    public final AppLaunchApi invoke(Scope single, ParametersHolder it) {
        OkHttpClient httpClient = (OkHttpClient) single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Unlike the other API definitions here, this one uses the v2 path; Retrofit requires the
        // resolved URL's path to end in '/', or baseUrl throws.
        retrofitBuilder.baseUrl(BaseUrls.resolve("https://api.assistant.example/v2/"));
        retrofitBuilder.client(httpClient);
        Gson json = GsonProvider.getGson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(json));
        Retrofit retrofit = retrofitBuilder.build();
        return (AppLaunchApi) retrofit.create(AppLaunchApi.class);
    }
}
