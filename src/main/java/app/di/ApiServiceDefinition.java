/*
 * Builds the Retrofit implementation of BrowserApi. It takes the OkHttpClient from the Koin scope,
 * points Retrofit at the resolved v1 base URL, plugs in the app's shared Gson for body conversion
 * and returns the generated interface.
 */
package app.di;

import app.network.BaseUrls;
import app.feed.post.GsonProvider;
import app.network.api.BrowserApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import org.koin.core.parameter.ParametersHolder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;

public final class ApiServiceDefinition extends Lambda implements Function2 {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    public final BrowserApi invoke(Scope scope, ParametersHolder it) {
        // Taking the client from the scope means its interceptors and timeouts govern every
        // BrowserApi call made through the result.
        OkHttpClient httpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so whatever
        // BaseUrls.resolve returns must keep the trailing one.
        builder.baseUrl(BaseUrls.resolve("https://api.service.example/v1/"));
        builder.client(httpClient);
        Gson json = GsonProvider.getGson();
        builder.addConverterFactory(GsonConverterFactory.create(json));
        return (BrowserApi) builder.build().create(BrowserApi.class);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        return this.invoke((Scope) receiver, (ParametersHolder) parameters);
    }
}
